package com.app.lib.update.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * Decides when the next update check is due from the last recorded status, its time and the app
 * version, all kept in SharedPreferences.
 */
public class CheckTimer {
    private int version;

    private SharedPreferences prefs;

    /**
     * Prefix put in front of all {@link SharedPreferences} keys.
     */
    private String keyPrefix;

    /**
     * Interval a specific status lives before it requires a new check (measured
     * in seconds).
     * <p/>
     * Mapping: Status (int) -&gt; Interval (long, seconds).
     */
    private SparseArray<Long/*seconds*/> intervals = new SparseArray<Long>();

    private CheckTimer() {

    }

    public CheckTimer(Context context) {
        this(com.c.a.update.UpdateChecker.getVersionCode(context), context.getSharedPreferences("UpdateChecker",
                Context.MODE_PRIVATE), "");
    }

    public CheckTimer(int version, SharedPreferences prefs, String keyPrefix) {
        this.version = version;
        this.prefs = prefs;
        // All keys share this prefix, so the stored keys are keyPrefix +
        // "lastCheckedStats.version", ".status" and ".time".
        this.keyPrefix = keyPrefix + "lastCheckedStats" + ".";

        // A failed check or a no-newer result waits one day (86400 s) before the next check, a
        // successful one (an update found) waits seven days (604800 s).
        intervals.put(STATUS_ERROR, 60 * 60 * 24L);
        intervals.put(STATUS_NONEWER, 60 * 60 * 24L);
        intervals.put(STATUS_SUCCESS, 60 * 60 * 24L * 7);
    }

    private String key(String name) {
        return keyPrefix + name;
    }

    private static final int STATUS_INITIAL = 0;

    private static final int STATUS_NONEWER = 1;

    private static final int STATUS_ERROR = 2;

    private static final int STATUS_SUCCESS = 3;

    /**
     * Earliest possible next update time (before which no next update can take
     * place).
     *
     * @return The next update time.
     */
    private long nextCheckTime() {
        // Returns the last check time plus the interval for its status. With no valid record,
        // checkTime stays Long.MIN_VALUE, so the sum is far in the past and a check is due at
        // once.
        long now = System.currentTimeMillis();
        long checkTime = Long.MIN_VALUE;
        int status = STATUS_INITIAL;
        CheckRecord record = readRecord();
        if (record != null) {
            checkTime = record.time;
            status = record.status;
        }

        // the system time has moved back behind the last check, reset the
        // sequence
        if (now < checkTime) {
            // Without this reset, a clock set back would push the next check out by however far
            // the clock moved. It stores the current time as the new base, so the next check comes
            // one NONEWER interval from now.
            prefs.edit().putInt(key("status"), STATUS_NONEWER).putLong(key("time"), now).commit();
            status = STATUS_INITIAL;
            checkTime = now;
        }

        // The initial status has no interval of its own, so it uses the NONEWER interval.
        if (status == STATUS_INITIAL) {
            status = STATUS_NONEWER;
        }

        long awakeInterval = getIntervalMillis(status);

        return checkTime + awakeInterval;
    }

    private void requireValidStatus(int status) {
        // Only statuses 1 to 3 have an interval, so any other value would make getIntervalMillis
        // unbox a null.
        if (status < STATUS_NONEWER || status > STATUS_SUCCESS) {
            throw new IllegalArgumentException();
        }
    }

    private int getVersion() {
        return version;
    }

    private long getIntervalMillis(int status) {
        // Seconds to milliseconds, for example 86400 becomes 86400000.
        return intervals.get(status) * 1000;
    }

    private CheckRecord readRecord() {
        int version = prefs.getInt(key("version"), -1);
        int status = prefs.getInt(key("status"), STATUS_INITIAL);
        long time = prefs.getLong(key("time"), 0);

        CheckRecord record = null;
        // A record written under another app version, or with a status out of range, is ignored,
        // so an app update makes a check due at once.
        if (version == getVersion() && status >= STATUS_NONEWER && status <= STATUS_SUCCESS) {
            record = new CheckRecord();
            record.time = time;
            record.status = status;
        }
        return record;
    }

    public void recordStatus(int status) {
        recordStatus(System.currentTimeMillis(), status);
    }

    /**
     * Writes time, status and version in one synchronous commit, so readRecord never sees part of
     * a record.
     */
    public void recordStatus(long time, int status) {
        requireValidStatus(status);
        prefs.edit().putLong(key("time"), time).putInt(key("status"), status)
                .putInt(key("version"), getVersion()).commit();
    }

    public boolean isCheckDue() {
        return System.currentTimeMillis() >= nextCheckTime();
    }
}
