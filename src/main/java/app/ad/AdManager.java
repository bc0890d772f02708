/*
 * Drives an ad dialog for one sid. A factory picks the Exit or Optional mode, requestAd creates
 * an AdSession and starts a fetch, and showAd later loads the stored ad data, builds an
 * AdDialog dialog and shows it once the persisted show counter reaches the interval. Status
 * and errors go out as local broadcasts that carry a text message. The fields dialog, adShowing
 * and currentActivity are shared by the show paths, the dialog listener callbacks and an
 * orientation listener that rebuilds a visible dialog on rotation. requestAd must run before
 * showAd, and endAd tears everything down and blocks showing until the next requestAd.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import ad.layout.AdDialog;
import ad.layout.ExitListener;
import ad.net.FileUtil;
import ad.net.HttpFetcher;

public final class AdManager extends Application {


    /**
     * Created once in initialize and disabled and cleared in endAd; it stays null until the first
     * successful requestAd.
     */
    private OrientationEventListener orientationListener = null;
    /**
     * Orientation seen on the previous sensor callback; a difference from currentOrientation is
     * what triggers a dialog rebuild.
     */
    Orientation lastOrientation = Orientation.Portrait;
    Orientation currentOrientation = Orientation.Portrait;
    /**
     * Activity passed to the last show call; the orientation listener rebuilds the dialog on it.
     */
    public Activity currentActivity = null;
    /**
     * True while a dialog shown by this class is on screen; showAd refuses to show another while
     * it is set, and every closing callback clears it.
     */
    boolean adShowing = false;
    final String logTag = AdManager.class.getSimpleName();
    /**
     * Dialog currently built or shown, or null after it has been dismissed.
     */
    AdDialog dialog = null;

    private AdType adType = AdType.Optional;
    private String sid = "";
    private OrientationMode orientationMode = OrientationMode.Auto;
    /**
     * Set by initialize so that the orientation listener, the user agent cache and
     * CookieUtil.start run once per instance.
     */
    private boolean initialized = false;
    AdSession adSession = null;
    /**
     * Set by endAd and cleared by requestAd; while it is true, showAd only reports error 4.
     */
    private boolean ended = false;
    /**
     * In-memory copy of a counter persisted under the sid key, so the interval carries across
     * restarts.
     */
    private int showCount = 0;
    /**
     * Number of show calls needed before a dialog is built; a value of zero or below is raised to
     * 1 at show time.
     */
    private int showInterval = 1;
    View.OnClickListener closeListener = null;
    private View.OnClickListener dismissListener = null;
    private View.OnClickListener finishListener = null;
    /**
     * Activity from the last requestAd; reportError broadcasts through it. showAd sets it only
     * while no requestAd has run yet.
     */
    private Context context = null;
    private Timer timer = null;
    /**
     * Messages broadcast just before and just after a dialog is shown.
     */
    private String willShowNotification = "BeadWillShowNotification";
    private String didShowNotification = "BeadDidShowNotification";
    private String willDismissNotification = "BeadWillDismissNotification";
    private String didDismissNotification = "BeadDidDismissNotification";
    private String backKeyNotification = "BeadBackKeyClickedNotification";
    private String cancelNotification = "BeadCancelButtonClickedNotification";
    private String finishNotification = "BeadFinishButtonClickedNotification";
    private String downloadNotification = "BeadDownloadButtonClickedNotification";

    /**
     * Texts that reportError appends to error broadcasts, chosen by error code.
     */
    protected final String msgRequestingAd =
            "Sorry. It is Requesting Bead Advertising. Please wait several seconds.";
    protected final String msgDataBroken =
            "Sorry. Bead Advertisement Data is broken.";
    protected final String msgNoSid =
            "This zone does not set Sid. Please set your sid in your app";
    protected final String msgNotInitialized =
            "This zone does not initialized . Please check you call \"createAdTypeInstance(Your Sid)\" & \"requestAd(this) \"";
    protected final String msgDeviceShowing =
            "This device still show Bead Advertisement Dialog.";
    protected final String msgNoInternet =
            "This device cannot connect to Internet. Please be enable to connect Internet";
    protected final String msgEndAdNotCalled =
            "You still called \"endAd()\"; You don't call endAd() before you call \"showXXXAd()\" & \"requestAd()\" & \"showAd()\"";

    /**
     * Private, so instances come only from createWithInterval or create.
     */
    private AdManager(String sid,AdType adType) {
        this.adType = adType;
        this.sid = sid;
    }

    /**
     * Exit builds a dialog even when adData is null, while Optional builds nothing without data.
     * When there is data and a dialog was built, the persisted counter resets and an impression is
     * sent; when there is data but no dialog, error 15 is reported.
     */
    private AdDialog createDialog(
            final Activity activity,
            JSONObject adData,
            ContentType contentType) {

        AdDialog dialog = null;

        switch (this.adType) {
            case Exit:

                if (adData != null){
                    dialog = new AdDialog(activity, createDialogListener(activity));
                    dialog.show(activity, this.sid, adData, this.adType,contentType);
                }else {
                    dialog = new AdDialog(activity, createDialogListener(activity));
                    // Only the Exit dialog that has no data gets the fade animation.
                    dialog.getWindow().getAttributes().windowAnimations = Styles.FadeDialogAnimation;
                    dialog.show(activity, this.sid, adData, this.adType,contentType);
                }
                    break;
            case Optional:
                if (adData != null) {
                    dialog = new AdDialog(activity, createDialogListener(activity));
                    dialog.show(activity, this.sid, adData, this.adType,contentType);

                }
                break;


            default:
                break;
        }

        // Example: Exit with data resets the counter and sends an impression; Exit without data
        // returns a dialog but leaves the counter unchanged.
        if (adData != null && dialog == null) {

            reportError(15);
        } else if (adData != null) {

            // Reset the stored show counter once an ad dialog was built
            this.showCount = 0;
            // Stored per sid, so the next show call starts counting from 1 again.
            PrefsUtil.putPrefInt(activity.getApplicationContext(), this.sid, this.showCount);


            sendImpression(activity,contentType);
        }

        return dialog;
    }

    /**
     * Optional ad shown every interval-th call while data is present: with interval 3 the counter
     * goes 1, 2, 3, builds at 3 and resets to 0. Without data no dialog is built, the counter
     * stays at 3 or above, and every later call tries again.
     */
    public static AdManager createWithInterval(String sid, int interval, OrientationMode mode) {
        AdManager zone = new AdManager(sid,AdType.Optional);
        zone.showInterval = interval;
        zone.orientationMode = mode;
        return zone;
    }

    /**
     * Exit ad with the default interval of 1, so every show call tries to build the dialog.
     */
    public static AdManager create(String sid,OrientationMode mode) {
        AdManager zone = new AdManager(sid,AdType.Exit);
        zone.orientationMode = mode;
        return zone;
    }



    /**
     * Maps an error code to a message text and broadcasts it; codes without a branch, such as 7, 9
     * or 15, get the broken-data text.
     */
    private void reportError(int errorCode) {

        if (errorCode == 1) {
            broadcastError(this.context,
                    errorCode,
                    msgRequestingAd);
        } else if (errorCode == 1) {
            broadcastError(this.context,
                    errorCode,
                    msgRequestingAd);
        } else if (errorCode == 4) {
            broadcastError(this.context,
                    errorCode,
                    msgEndAdNotCalled);
        } else if (errorCode == 3) {
            broadcastError(this.context,
                    errorCode,
                    msgNotInitialized);
        } else if (errorCode == 5) {
            broadcastError(this.context,
                    errorCode,
                    msgDeviceShowing);
        } else if (errorCode == 2) {
            broadcastError(this.context,
                    errorCode,
                    msgNoSid);
        } else if (errorCode == 6) {
            broadcastError(this.context,
                    errorCode,
                    msgNoInternet);
        } else {
            broadcastError(this.context,
                    errorCode,
                    msgDataBroken);
        }
    }


   /**
    * Reads the stored ad JSON for the session's data key, takes its impid and, when a network is
    * up, passes it to adSession.sendImpression. It returns quietly when the data is missing.
    */
   private void sendImpression(Activity activity,ContentType contentType){
       if(contentType!=ContentType.None){

           JSONObject json = null;
           String  impid = "";
           String adData = null;

           if(contentType == ContentType.Image || contentType == ContentType.Html) {
               adData = (String) FileUtil.loadObject(activity, adSession.getOptDataKey());
           }else{
               adData = (String) FileUtil.loadObject(activity, adSession.getOptDataKey()+ "_TEMP");
               Log.d(logTag, "Use TEMP files for post (in sendPOST)");
           }

           Log.d(logTag,"TEMP_DATA : "+adData);

           if(adData == null){
               Log.d(logTag,"TEMP DATA DOES NOT EXIST");
               return;
           }

           // getString throws when impid is absent, so a missing field also ends the method
           // without a download.
           try {
               json = new JSONObject(adData);
               impid = json.getString("impid");
           } catch (JSONException e) {
               e.printStackTrace();
               return;
           }

           if (isNetworkAvailable(activity)) {
               adSession.sendImpression(impid);
           }
       }
    }

   /**
    * Hands the URL to any activity that handles ACTION_VIEW; when none exists, the error is only
    * logged.
    */
   private void openUrl(Activity activity,String url) {
        try {
            Log.d(logTag,"OPEN URL : "+url);
            activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.i(this.logTag, "error url");
        }
    }


    /**
     * Uses the same action and extra key as broadcastError, so receivers tell status and error
     * messages apart by their text alone.
     */
    private void broadcastMessage(Context context, String message) {
        Log.d(this.logTag,"Broadcasting message " + " sendMessage: " + message);
        Intent intent = new Intent();
        intent.setAction("jp.beyond.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("jp.beyond.MESSAGE_EXTRA",message);
       LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    private void initialize(Context context) {

        if (initialized) {
            Log.d(this.logTag, "First Setting Done");
            return;
        }

        // Rebuilds a shown ad dialog when the screen orientation changes
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_FASTEST) {
            @Override
            public void onOrientationChanged(int arg) {
                // Orientation comes from the resource configuration rather than the sensor angle,
                // so only real portrait and landscape switches count.
                if(Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation) {
                    currentOrientation = Orientation.Portrait;
                } else {
                    currentOrientation = Orientation.Landscape;
                }

                // A rebuild needs both an actual switch and an ad cookie from CookieUtil;
                // lastOrientation is updated on every callback either way.
                if(currentOrientation != lastOrientation && CookieUtil.hasAdCookie()) {
                    Log.d(logTag, "cOrientation : " + currentOrientation + " elastorientation : " + lastOrientation);
                    if(adShowing) {
                        Log.d(logTag, "isShowAD TRUE");
                        if (null != dialog) {
                            Log.d(logTag, "mDialog showed");
                            dialog.destroyWebView();
                            dialog.dismiss();
                            adShowing = false;
                            dialog = null;
                            // The rebuilt dialog uses currentActivity and the data already stored;
                            // fetchAds afterwards asks for the next ad.
                            dialog = buildDialog(currentActivity);

                         if (null != dialog) {
                             dialog.show();
                             adShowing = true;
                          }
                            adSession.fetchAds();
                        }
                    }
                }
                lastOrientation = currentOrientation;
            }
        };
        // Stays enabled until endAd disables it.
        orientationListener.enable();

        // requestAd has set this.context to the same activity just before this call.
        cacheUserAgent(this.context);
        CookieUtil.start(context);
        initialized = true;
    }

    /**
     * Creates a throwaway WebView only to read its default user agent, destroys it, and gives the
     * string to HttpFetcher for later requests. WebView must be created on the main thread.
     */
    private void cacheUserAgent(Context context)
    {
        WebView webView = new WebView(context);
        String originalUserAgent = webView.getSettings().getUserAgentString();
        webView.stopLoading();
        ViewGroup vg = (ViewGroup)(webView.getParent());
        webView.clearHistory();
        webView.clearCache(true);
        if(vg != null) vg.removeView(webView);
        webView.destroy();
        HttpFetcher.setUserAgent(originalUserAgent);
    }

    /**
     * Unlike showOptional, this does not check the network first. It returns true only when the
     * dialog was not already showing and is shown now.
     */
    private boolean showExit(final Activity activity){


        boolean ret = false;

        this.currentActivity = activity;

        // Read, increment, write: the counter is persisted before the interval check, so calls
        // that show nothing still advance it.
        this.showCount = PrefsUtil.getPrefInt(activity.getApplicationContext(), this.sid);

        ++this.showCount;

        PrefsUtil.putPrefInt(activity.getApplicationContext(), this.sid, this.showCount);

        if (this.showInterval <= 0) {
            this.showInterval = 1;
        }

        if (this.showCount >= this.showInterval) {
            this.dialog = buildDialog(activity);

            if (null != this.dialog) {

                // The show broadcasts are sent only when this call actually shows the dialog.
                if (!this.dialog.isShowing()) {

                     broadcastMessage(activity,willShowNotification);

                    this.dialog.show();

                    broadcastMessage(activity,didShowNotification);

                    this.adShowing = true;
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Returns false without a network before touching the counter; otherwise it counts and builds
     * like showExit.
     */
    private boolean showOptional(Activity activity) {



        boolean ret = false;

        this.currentActivity = activity;

        if(!isNetworkAvailable(activity)){
            return ret;
        }

        this.showCount = PrefsUtil.getPrefInt(activity.getApplicationContext(), this.sid);

        ++this.showCount;

        PrefsUtil.putPrefInt(activity.getApplicationContext(), this.sid, this.showCount);

        if (this.showInterval <= 0) {
            this.showInterval = 1;
        }


        if (this.showCount >= this.showInterval) {
            this.dialog = buildDialog(activity);
            if (null != this.dialog) {

                broadcastMessage(activity,willShowNotification);
                this.dialog.show();

                broadcastMessage(activity,didShowNotification);

                this.adShowing = true;

                ret = true;
            }
        }
        return ret;
    }

    /**
     * Picks the data file by content type: Image and Html read the main key, the Temp types read
     * the key plus "_TEMP", and any other type reports the session's error code and passes null
     * data. A JSON parse failure reports 9 and also passes null, so Exit still builds its no-data
     * dialog.
     */
    final AdDialog buildDialog(final Activity activity) {

        AdDialog dialog = null;
        ContentType contentType = this.adSession.getContentType();
        String adData = null;

        if(contentType == ContentType.Image || contentType == ContentType.Html) {
            adData = (String) FileUtil.loadObject(activity, this.adSession.getOptDataKey());
            Log.i(this.logTag,"show adData Requested");
        } else if (contentType == ContentType.ImageTemp || contentType == ContentType.HtmlTemp) {
            adData = (String) FileUtil.loadObject(activity, this.adSession.getOptDataKey() + "_TEMP");
            Log.i(this.logTag,"show adData Temp");
        } else {
            int errorCode = adSession.getErrorCode();
            reportError(errorCode);
        }

        if (adData == null) {
            dialog = createDialog(activity, null,contentType);
        } else {

            JSONObject json = null;

            try {
                json = new JSONObject(adData);
            } catch (JSONException e) {
                reportError(9);
            }

            dialog = createDialog(activity, json,contentType);
        }
        return dialog;
    }


    /**
     * Dismiss and confirm close the dialog and fetch the next ad; a link opens the URL and fetches
     * but leaves the dialog open; finish closes it and then runs closeListener or finishes the
     * activity.
     */
    private ExitListener createDialogListener(final Activity activity) {

        return new ExitListener() {

            @Override
            public void onDismiss() {

                // Teardown runs only while adShowing is set, so a repeated callback after
                // dismissal leaves the dialog alone.
                if (AdManager.this.dialog != null && AdManager.this.adShowing) {

                    AdManager.this.dialog.destroyWebView();
                    AdManager.this.dialog.dismiss();
                    AdManager.this.dialog = null;
                }

                if (AdManager.this.adSession != null) {
                    AdManager.this.adSession.fetchAds();
                }
                AdManager.this.adShowing = false;
                if (dismissListener != null) dismissListener.onClick(null);
            }

            @Override
            public void onConfirm(View v) {

                if (AdManager.this.dialog != null && AdManager.this.adShowing) {
                    AdManager.this.dialog.destroyWebView();
                    AdManager.this.dialog.dismiss();
                    AdManager.this.dialog = null;
                }

                if (AdManager.this.adSession != null) {
                    AdManager.this.adSession.fetchAds();
                }
                AdManager.this.adShowing = false;
                if (dismissListener != null) dismissListener.onClick(v);
            }

            @Override
            public void onLinkReceived(String url) {
                openUrl(activity, url);

                if (AdManager.this.adSession != null) {
                    AdManager.this.adSession.fetchAds();
                }
            }

            @Override
            public void onFinish(View v) {
                if (AdManager.this.dialog != null && AdManager.this.adShowing) {
                    AdManager.this.dialog.destroyWebView();
                    AdManager.this.dialog.dismiss();
                    AdManager.this.dialog = null;
                }

                if(closeListener!=null){
                    closeListener.onClick(v);
                }else {
                    // Without a closeListener, the finish button closes the activity that asked
                    // for the ad.
                    activity.finish();
                }
                AdManager.this.adShowing = false;
            }
        };
    }

    /**
     * Ends the session, which marks it Ended, resets its content type and deletes its stored
     * files, then drops the timer, dialog and orientation listener, resets CookieUtil and sets
     * ended.
     */
    public void endAd() {


        if (this.adSession != null) {
            adSession.end();
        }

        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        if (this.dialog != null) {
            this.dialog.destroyWebView();
            this.dialog.dismiss();
            this.dialog = null;
        }

        if (this.orientationListener != null) {
            this.orientationListener.disable();
            this.orientationListener = null;
        }

        adSession = null;
        CookieUtil.init();

        Log.i(this.logTag, "AD Method Delete");
        Log.i(this.logTag, "end");

        this.ended = true;

    }

    /**
     * Sets context and clears ended even when it goes on to fail. Below API 14 or with an empty
     * sid it only logs; otherwise each call creates a new AdSession and starts a fetch.
     */
    public void requestAd(final Activity activity) {

        this.ended = false;
        this.context = activity;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            Log.e(this.logTag,
                    "Bead SDK doesn't allow your android sdk version.");

        } else if (this.sid != null && !this.sid.equals("")) {

            this.adSession = new AdSession(activity, this.sid, this.orientationMode);

            initialize(activity);
            this.adSession.fetchAds();

        } else {
            Log.e(this.logTag, "SID = NULL");
        }
    }


    /**
     * Example: code 6 yields the fixed prefix, then "Code : 6 Description : " followed by the
     * no-internet text.
     */
    protected void broadcastError(Context context, int eCode, String msg) {
        String message =
                "BeadDidFailed Code : " + eCode + " Description : " + msg;

        Log.d(this.logTag,
                "Broadcasting message " + " sendMessage: " + message);
        Intent intent = new Intent();
        intent.setAction("jp.beyond.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("jp.beyond.MESSAGE_EXTRA", message);

       LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void setCloseListener(View.OnClickListener closeListener){
        this.closeListener = closeListener;
    }

    /**
     * True when any Wi-Fi or mobile network is both connected and available; other network types
     * do not count.
     */
    public boolean isNetworkAvailable(Context context) {

        boolean isMobileEnable = false;
        boolean isWifiEnable = false;

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] infos = manager.getAllNetworkInfo();

        if (infos != null) {
            for (NetworkInfo info : infos) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI
                        && info.isConnected()
                        && info.isAvailable()) {
                    isWifiEnable = true;
                }
                if (info.getType() == ConnectivityManager.TYPE_MOBILE
                        && info.isConnected()
                        && info.isAvailable()) {
                    isMobileEnable = true;
                }
            }
        }
        if (isMobileEnable == false && isWifiEnable == false) {
            return false;
        }

        return true;

    }

    public void setDismissListener(View.OnClickListener dismissListener){
        this.dismissListener = dismissListener;
    }

    /**
     * Checks run in this order: ended gives error 4, an empty sid gives 2, no session gives 3, an
     * already showing dialog gives 5, and otherwise the ad type chooses the show method.
     */
    public boolean showAd(Activity activity) {
        boolean ret = false;
        if (this.context == null) this.context = activity;

        if (this.ended) {
            reportError(4);
        } else if (this.sid != null && !this.sid.equals("")) {
            if (this.adSession == null) {
                Log.e(this.logTag, "Your APP is not Connecting BEAD SDK");
                reportError(3);
            } else {
                if (!this.adShowing) {
                    switch (this.adType) {
                        case Exit:
                            ret = showExit(activity);

                            break;
                        case Optional:
                            ret = showOptional(activity);

                            break;

                        default:
                            reportError(17);
                    }
                } else {
                    reportError(5);

                    ret = false;
                }
                // Any nonzero session error is replaced by 1 before the next fetch; whether that
                // fetch starts depends on the session's state holder.
                int error = this.adSession.getErrorCode();
                if (error != 0) {
                    this.adSession.setErrorCode(1);
                }
                adSession.fetchAds();
            }
        } else {
            reportError(2);
        }
        return ret;
    }


    /**
     * Adds nothing to the default Application startup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }


}
