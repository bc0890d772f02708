/*
 * Hooks that load cookies into an HTTP client before a request and export them afterwards.
 */
package ad.net;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public interface CookieCallback {

   public void injectCookies(Context context,
         HttpClient httpClient);

   public void exportCookies(Context context,
         DefaultHttpClient httpClient);
}
