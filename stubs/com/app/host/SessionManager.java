// Stand-in for part of the embedded video-ad SDK: the session state that HostActivity and SessionManager$1..$24 use.
package com.app.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.app.host.base.ActivityInfo;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {

    static SessionManager instance;
    static final Handler handler = new Handler(Looper.getMainLooper());
    static RefreshTask refreshTask;
    static ActivityInfo activityInfo;
    static final TrackerHub eventTracker = new TrackerHub();
    static final InstallListener installListener = new SessionManager$16();
    static final RequestCache cache = new RequestCache();
    static boolean skipCheck;

    private static ActivityInfo hostInfo;
    private static boolean active;

    SessionManager(Activity activity, String appId, String appSignature) {
        SdkState.setContext(activity.getApplicationContext());
        SdkState.setAppId(appId);
    }

    static boolean handleBackPressed() {
        // No impression is ever shown by this stand-in, so the back press is never consumed.
        return false;
    }

    static void attachActivity(Activity activity) {
        hostInfo = ActivityInfo.fromActivity(activity);
    }

    static void initActivity(Activity activity) {
        prepareActivity(activity);
    }

    static void prepareActivity(Activity activity) {
        if ( SdkState.getContext() == null ) {
            SdkState.setContext(activity.getApplicationContext());
        }
    }

    static void releaseActivity(Activity activity) {
        if ( hostInfo != null && hostInfo.matches(activity) ) {
            hostInfo = null;
        }
    }

    static void pauseActivity(ActivityInfo info) {
    }

    static void resumeActivity(ActivityInfo info) {
    }

    static void stopActivity(ActivityInfo info) {
        stopSession(info);
    }

    static void startSession() {
        active = true;
    }

    static void onActivityStarted(Activity activity) {
    }

    static boolean isActive() {
        return active;
    }

    static void stopSession(ActivityInfo info) {
        if ( activityInfo == null || activityInfo.equals(info) ) {
            active = false;
        }
    }

    static void dismissActivity(ActivityInfo info, boolean animated) {
        if ( info != null && info.equals(activityInfo) ) {
            activityInfo = null;
        }
    }

    static void setActivityState(Activity activity, boolean started) {
        active = started;
    }

    static void checkPending() {
        cache.flush();
    }

    static boolean isValid(ActivityInfo info) {
        return info != null && (info.equals(activityInfo) || info.equals(hostInfo));
    }

    static Map<String, Object> getInstallParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app", SdkState.getAppId());
        if ( SdkState.getContext() != null ) {
            params.put("bundle", SdkState.getContext().getPackageName());
        }
        return params;
    }
}
