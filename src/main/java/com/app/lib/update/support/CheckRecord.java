package com.app.lib.update.support;

/**
 * Records when the last check was undertaken and what the result was.
 * <p/>
 */
class CheckRecord {

    /**
     * System time when the status was last recorded (measured in milliseconds
     * since the Unix epoch).
     */
    long time;

    /**
     * Status of the last check.
     */
    int status;
}
