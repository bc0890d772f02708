/*
 * Fetches text and images over HTTP and keeps cookies in step with the WebView cookie store.
 * fetchContent is the main path: it checks connectivity, builds an Apache client, lets a
 * CookieCallback inject cookies, applies the shared user agent, then retries under
 * DefaultRetryPolicy before returning the body. Failures return null and leave a numeric code in
 * the instance's errorCode. readCookies and parseExpiry are the static helpers CookieSync uses to
 * read WebView cookies back out.
 */
package ad.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpFetcher {
   /**
    * Shared by all instances; once it is set, every later fetchContent sends it.
    */
   private static String userAgent = null;
   private final static String tag = "Bead_" + HttpFetcher.class.getSimpleName();
   /**
    * Set only on failure paths, so read it after a method has returned null.
    */
   private int errorCode;

   public static long parseExpiry(Map<String, String> cookies) {
      long ret = 0;
      final String key = "expiry";
      // Missing, empty or non-numeric values yield 0. A non-empty value is removed from the
      // caller's map in the finally block even when parsing fails, so the map is changed in place.
      String expiry = cookies.get(key);

      if (expiry != null && !"".equals(expiry)) {
         try {
            ret = Long.parseLong(expiry);
         } catch (NumberFormatException ioe) {
            LogUtil.info(tag, "parse error");
         } finally {
            cookies.remove(key);
         }
      }
      return ret;
   }

   public static Map<String, String> readCookies() {
      String cookieStr = null;
      try {
         CookieManager manager = CookieManager.getInstance();
         cookieStr = manager.getCookie(".service.example");

      } catch (Exception e) {
         LogUtil.info(tag, "cookie error");
      }
      if (cookieStr != null) {
         // Commas as well as semicolons separate pairs; for example "sid=abc; expiry=5000" gives
         // sid=abc and expiry=5000.
         String[] cookies = cookieStr.split("[;,]");
         Map<String, String> cookieMap = new HashMap<String, String>();
         for (String cookie : cookies) {
            String[] nvp = cookie.trim().split("=");
            // Pieces with no value, such as "a=", are dropped; for "a=b=c" only "b" is kept; a
            // repeated name keeps its last value.
            if (nvp.length >= 2) {
               cookieMap.put(nvp[0], nvp[1]);
            }
         }
         return cookieMap;
      }
      // Null when the manager threw or held no cookie for the domain; an empty map is possible
      // when no piece had a value.
      return null;
   }

   public static void setUserAgent(String ua) {
      userAgent = ua;
   }

   /**
    * Returns the body with line breaks removed, or null. In that case getErrorCode gives 7 for an
    * empty url or a thrown error that the retry policy does not retry, 8 for a non-200 status,
    * and 6 for no network.
    */
   public String fetchContent(Context context, String url, CookieCallback cookie) {

      boolean retry = true;
      DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(this);

      int retryCount = 0;
      StringBuilder respStr = new StringBuilder();
      if (url == null || "".equals(url)) {
         setErrorCode(7);
         return null;
      }

      if (isNetworkAvailable(context)) {

         HttpClient httpClient = new DefaultHttpClient();
         HttpGet grequest = new HttpGet(url);

         if (cookie != null) {
            // Cookies are added once, and every retry below reuses this client and request, so
            // they are sent on each attempt.
            cookie.injectCookies(context, httpClient);
         }

         if (userAgent != null) {
            httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
            LogUtil.debug(tag, "[request] ua:" + userAgent);
         }

         HttpParams params = grequest.getParams();
         // Both timeouts are in milliseconds, 100 seconds each.
         int ctimeout = 100000;
         int stimeout = 100000;

         HttpConnectionParams.setConnectionTimeout(params, ctimeout);
         HttpConnectionParams.setSoTimeout(params, stimeout);

         // The client is shut down once the last attempt has ended.
         try {
            while (retry) {
               // The count goes up before each attempt, so the policy sees 1 on the first failure;
               // it allows retries up to 5, which gives at most six attempts, and a sixth failure
               // yields code 7.
               retryCount++;
               try {

                  HttpResponse response = httpClient.execute(grequest);
                  // Cleared as soon as a response arrives, so a non-200 status is never retried; a
                  // failure while reading the body still reaches the catch and may be retried.
                  retry = false;
                  int rescode = response.getStatusLine().getStatusCode();

                  LogUtil.debug(tag, "[request] Status Code :" + rescode);

                  if (rescode == HttpStatus.SC_OK) {

                     InputStream is = response.getEntity().getContent();

                     BufferedReader bufferedReader = new BufferedReader(
                           new InputStreamReader(is));

                     for (String line = bufferedReader
                           .readLine(); line != null; line = bufferedReader
                           .readLine()) {
                        // Lines are joined with no separator.
                        respStr.append(line);
                     }
                     // Cookies go back to the WebView only after a 200 body has been fully read.
                     if (cookie != null)
                        cookie.exportCookies(context, (DefaultHttpClient) httpClient);
                  } else {
                     setErrorCode(8);
                     return null;
                  }
               } catch (Throwable exception) {
                  retry = retryPolicy.shouldRetry(exception, retryCount);

                  if (!retry) {
                     setErrorCode(7);
                     return null;
                  }
                  // The next attempt reads the body from its start.
                  respStr.setLength(0);
               }
            }
         } finally {
            // Runs on every exit from the loop, including the early returns.
            httpClient.getConnectionManager().shutdown();
         }

      } else {
         setErrorCode(6);
         return null;
      }

      LogUtil.debug(tag, "[response]getContent:" + respStr.toString());

      return respStr.toString();
   }

   public void setErrorCode(int errorcode) {
      errorCode = errorcode;
   }

   public boolean isNetworkAvailable(Context context) {
      ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

      boolean wifiAvailable = false;
      boolean mobileAvailable = false;
      // Only Wi-Fi and mobile networks count, and each must be both connected and available; a
      // null array means no network.
      NetworkInfo[] info = conman.getAllNetworkInfo();

      if (info != null) {
         for (NetworkInfo network : info) {
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
               if (network.isConnected() && network.isAvailable())
                  wifiAvailable = true;
            }
            if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
               if (network.isConnected() && network.isAvailable())
                  mobileAvailable = true;
            }
         }

      }

      if (!mobileAvailable && !wifiAvailable) {
         return false;
      }
      return true;
   }

   public int getErrorCode() {
      return errorCode;
   }

   /**
    * Returns the body with its lines joined, or an empty string on a non-200 status or an I/O
    * error, which can't be told apart from an empty body; errorCode is not set here.
    */
   public String downloadText(String url) {
      StringBuilder builder = new StringBuilder();
      HttpClient client = new DefaultHttpClient();
      HttpGet httpGet = new HttpGet(url);

      try {
         HttpResponse response = client.execute(httpGet);
         StatusLine statusLine = response.getStatusLine();
         int statusCode = statusLine.getStatusCode();
         if (statusCode == HttpStatus.SC_OK) {
            InputStream content = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(content));
            String line;
            while ((line = reader.readLine()) != null) {
               builder.append(line);
            }
         } else {
            LogUtil.error(tag, "Failed to download file");
         }
      } catch (ClientProtocolException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return builder.toString();
   }

   public Bitmap downloadBitmap(String imageUrl) {
      Bitmap bitmap = null;
      InputStream in = null;
      HttpURLConnection connection = null;
      try {
         // A null or empty url gives code 14; I/O failures give code 13.
         if (imageUrl != null && !"".equals(imageUrl)) {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            LogUtil.debug(tag, "[requestImage] CONNECTION setDoInput");
            connection.connect();
            LogUtil.debug(tag, "[requestImage] CONNECTION connect");
            in = connection.getInputStream();
            // decodeStream returns null for data it cannot decode; the size log then throws
            // NullPointerException, which is caught below as code 13.
            bitmap = BitmapFactory.decodeStream(in);
            LogUtil.info(tag, "[requestImage] Width=" +
                  String.valueOf(bitmap.getWidth()) + " Height="
                  + String.valueOf(bitmap.getHeight()));
            in.close();
            LogUtil.debug(tag, "[requestImage] close");
         } else {
            setErrorCode(14);
            return null;
         }
      } catch (IOException e) {
         setErrorCode(13);
         return null;
      } catch (NullPointerException e) {
         setErrorCode(13);
         return null;
      } finally {
         if (connection != null) {
            // Disconnects whenever a connection was opened, whatever the outcome.
            connection.disconnect();
         }
      }
      return bitmap;
   }
}
