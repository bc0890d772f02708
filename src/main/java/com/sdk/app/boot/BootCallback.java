/*
 * Receives the result of the access check, where false also stands for any failure.
 */
package com.sdk.app.boot;

public interface BootCallback {
    void onResult(boolean isAccessRestricted);
}
