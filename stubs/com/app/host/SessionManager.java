// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.app.host.base.ActivityInfo;

import java.util.Map;

public final class SessionManager {

    static SessionManager instance;
    static final Handler handler = new Handler(Looper.getMainLooper());
    static RefreshTask refreshTask;
    static ActivityInfo activityInfo;
    static final TrackerHub eventTracker = new TrackerHub();
    static final InstallListener installListener = new InstallReporter();
    static final RequestCache cache = new RequestCache();
    static boolean skipCheck;

    SessionManager(Activity activity, String appId, String appSignature) {
    }

    static boolean handleBackPressed() {
        return false;
    }

    static void attachActivity(Activity activity) {
    }

    static void initActivity(Activity activity) {
    }

    static void prepareActivity(Activity activity) {
    }

    static void releaseActivity(Activity activity) {
    }

    static void pauseActivity(ActivityInfo info) {
    }

    static void resumeActivity(ActivityInfo info) {
    }

    static void stopActivity(ActivityInfo info) {
    }

    static void startSession() {
    }

    static void onActivityStarted(Activity activity) {
    }

    static boolean isActive() {
        return false;
    }

    static void stopSession(ActivityInfo info) {
    }

    static void dismissActivity(ActivityInfo info, boolean animated) {
    }

    static void setActivityState(Activity activity, boolean started) {
    }

    static void checkPending() {
    }

    static boolean isValid(ActivityInfo info) {
        return false;
    }

    static Map<String, Object> getInstallParams() {
        return null;
    }
}
