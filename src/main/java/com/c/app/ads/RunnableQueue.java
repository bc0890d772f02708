/*
 * Runs runnables one at a time. A runnable starts at once when enqueued if nothing is current, and
 * the next one starts only when complete is called with the current one.
 */
package com.c.app.ads;

import java.util.ArrayList;

public class RunnableQueue {
	private ArrayList<Runnable> array = new ArrayList<>();
	private Runnable current;

	private synchronized void runNext()
	{
		if(current != null || array.isEmpty()) return;
		current = array.remove(0);
		// run is called while the lock is held, so a runnable that calls complete right away
		// re-enters this method on the same thread.
		current.run();
	}

	public synchronized void enqueue(Runnable runnable)
	{
		// Synchronized like complete, so the add cannot race with runNext's remove.
		array.add(runnable);
		runNext();
	}

	public synchronized void complete(Runnable runnable) {
		// Completing any runnable other than the current one throws.
		if(runnable != current) throw new IllegalArgumentException("runnable mismatch. The given one is not the current one.");
		current = null;
		runNext();
	}

}
