/*
 * Obtains the device's advertising ID and stores it as a "uid" cookie for the ad domain in the
 * WebView cookie store. It also checks whether such a cookie exists. start launches
 * fetchAdIdAndStore: its background task reads the ID from Google Play services, and its
 * completion step on the main thread calls setAdIdCookie. hasAdCookie reads the same domain back,
 * so its answer depends on that write having finished. init currently does nothing.
 */
package app.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * CookieUtil
 */
@SuppressWarnings("deprecation")
final class CookieUtil {
    // logcat
    static final String logTag = CookieUtil.class.getSimpleName();

    /**
     * Private constructor, since only static members are used.
     */
    private CookieUtil() {
    }


    /**
     * 初期化用（現在は処理なし）
     */
    public static void init() {
    }

    /**
     * 外向けの取得アクションにAdIdをとる処理
     */
    public static void start(Context context) {
        // adId取得
        fetchAdIdAndStore(context);
    }

    /**
     * CookieからAdCookieの存在を確認
     *
     * @return Boolean
     */
    public static Boolean hasAdCookie() {

        // CookieManagerの取得
        CookieManager cManager = CookieManager.getInstance();
        // Cookieがなければfalse
        if (!cManager.hasCookies()) return false;

        // uid があったらtrue
        String cookieStr = cManager.getCookie(".banner-host.example");
        // True only when some cookie is stored and the domain's cookie string contains "uid=",
        // whatever value follows it.
        if (cookieStr != null && cookieStr.contains("uid="))
            return true;

        // どっちも通らなかったらまあ仕方ないです
        return false;
    }

    /**
     * AdIDを頑張って取得するメソッド
     *
     * @param context Context
     */
    private static void fetchAdIdAndStore(Context context) {
        // The anonymous AsyncTask captures context and is executed at once with an empty parameter
        // array, which fetchAdId ignores.
        new AsyncTask() {
            // 要素数0はvoidになる
            protected String fetchAdId(Void... params) {
                String adId = null;

                Log.i("Bead-Cookie", "Getting ADID...");
                // Each caught failure, including a missing Play services class, only prints its
                // stack trace and leaves adId null.
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // When the user has limited ad tracking the ID is never read, so adId stays
                    // null.
                    if (idInfo.isLimitAdTrackingEnabled()) {
                        Log.d(logTag, "GooglePlayServices isLimitAdTrackingEnabled()");//tracking is disabled by user.
                    } else {
                        adId = idInfo.getId();
                    }
                } catch (IOException e) {//Unrecoverable error connecting to Google Play services (e.g.,
                    e.printStackTrace();    //the old version of the service doesn't support getting AdvertisingId).
                } catch (IllegalStateException e) {//Google Play services is not available entirely.
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                }

                return adId;
            }

            protected void handleAdId(String id) {
                // Both branches call setAdIdCookie, so a cookie write happens whether or not an ID
                // was obtained.
                if (id != null) {
                    Log.d(logTag, "ADID: " + id);
                    setAdIdCookie(context, id);
                } else {
                    Log.d(logTag, "ADID: cannot gain");
                    setAdIdCookie(context, null);
                }

            }

            @Override
            protected Object doInBackground(Object[] params) {
                return fetchAdId((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                handleAdId((String) result);
            }
        }.execute(new Void[0]);
    }

    /**
     * CookieへのAdIdを書き込み
     *
     * @param context CON
     * @param adId    AdId
     */
    @SuppressLint("NewApi")
    static void setAdIdCookie(Context context, String adId) {

        // Any exception from the cookie classes is caught and logged, so callers never see a
        // failure.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String defaultDomain = ".banner-host.example";
            String uid = "uid=" + adId;
            // startSync()の前にインスタンスを生成
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().startSync();
            cookieManager.setAcceptCookie(true);

            cookieManager.setCookie(defaultDomain, uid);

            // Below API level 21 cookies are persisted through CookieSyncManager.sync; from 21 on,
            // CookieManager.flush writes them to storage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                //廃止されたらしい
                cookieManager.flush();
            }
        } catch (Exception e) {
            Log.e(CookieUtil.logTag, "setCookie error");
            e.printStackTrace();
        }
    }
}
