/*
 * Runs one ImageJob on an AsyncTask background thread and relays Runnables posted by the job to
 * the UI thread. doInBackground passes its first parameter, which must be an ImageJob, to
 * bindRunner; publishRunnable goes through publishProgress, so onProgressUpdate runs the Runnables
 * in order.
 */
package com.app.resources;

import android.os.AsyncTask;

public class RunnerTask extends AsyncTask {

	protected ImageJob runJob(ImageJob... jobs) {
		ImageJob single = jobs[0];
		single.bindRunner(this);
		return single;
	}

	protected void onJobResult(ImageJob job) {

	}

	void publishRunnable(Runnable action) {
		publishProgress(new Runnable[] { action });
	}

	protected void runEach(Runnable... action) {
		for (Runnable r : action) {
			r.run();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.runJob((ImageJob) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.onJobResult((ImageJob) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		this.runEach((Runnable[]) values);
	}
}
