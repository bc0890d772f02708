/*
 * Moves cookies both ways between the Apache HTTP client and the WebView cookie store for one
 * fixed domain. Before a request, injectCookies reads the WebView cookies back through HttpFetcher
 * and adds each one to the client with a shared expiry. After a successful fetch, exportCookies
 * writes every client cookie into the WebView and flushes the store. The expiry travels as its own
 * cookie named expiry, which parseExpiry strips out on the way back in.
 */
package ad.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;

public class CookieSync implements CookieCallback {
   private final String tag = CookieSync.class.getSimpleName();

   private void syncCookieToWebView(Cookie cookie) {
      try {

         // Only the name and value are written; the client cookie's own domain and path are not
         // carried over.
         String cookieString = cookie.getName() + "="
               + cookie.getValue();
         CookieManager cookieManager = CookieManager.getInstance();
         cookieManager.setCookie(".service.example", cookieString);
         Date expiryDate = cookie.getExpiryDate();
         if (expiryDate != null) {
            // The expiry is stored as a separate cookie named expiry that holds epoch
            // milliseconds, which readCookies and parseExpiry read back.
            cookieString = "expiry=" + cookie.getExpiryDate().getTime();
            cookieManager.setCookie(".service.example", cookieString);
         }
         // CookieManager.flush exists only from Lollipop on; earlier versions persist through
         // CookieSyncManager.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
         } else {
            cookieManager.flush();
         }

      } catch (Exception e) {
         // Any failure is logged and swallowed, so exportCookies goes on with the next cookie.
         Log.i(tag, "cookie error");
      }
   }

   @Override
   public void injectCookies(Context context, HttpClient httpClient) {
      Map<String, String> cookies = HttpFetcher.readCookies();
      if (cookies != null) {
         Log.d(tag, "Cookiestring: " + cookies.keySet().toString());
         // Called before the loop so that the expiry entry is removed from the map and not added
         // as an ordinary cookie; 0 means no expiry.
         long expiry = HttpFetcher.parseExpiry(cookies);
         Date expiryDate = null;
         if (expiry > 0) {
            expiryDate = new Date(expiry);
         }
         for (Map.Entry<String, String> entry : cookies.entrySet()) {
            BasicClientCookie cookie = new BasicClientCookie(entry.getKey(),
                  entry.getValue());
            cookie.setDomain(".service.example");
            cookie.setPath("/");
            // Every cookie gets the same expiry; without one, it stays a session cookie in the
            // client store.
            if (expiryDate != null) {
               cookie.setExpiryDate(expiryDate);
            }
            ((AbstractHttpClient) httpClient).getCookieStore().addCookie(cookie);
         }
      }
   }

   @Override
   public void exportCookies(Context context, DefaultHttpClient httpClient) {
      CookieStore cookieStore = httpClient.getCookieStore();
      if (cookieStore != null) {
         List<Cookie> cookies = cookieStore.getCookies();

         for (Cookie cookie : cookies) {
            syncCookieToWebView(cookie);
         }
      }

   }
}
