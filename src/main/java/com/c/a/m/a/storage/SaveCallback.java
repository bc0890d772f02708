/*
 * Receives a save's outcome on the main thread; false means the copy or the scan failed.
 */
package com.c.a.m.a.storage;

public interface SaveCallback
{
    void onSaved(boolean success);
}
