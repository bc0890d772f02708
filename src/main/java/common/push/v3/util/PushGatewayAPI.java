/*
 * HTTP JSON client for a push gateway: it registers the device's push token and reports blocked
 * messages. Both calls resolve a base URL through getApiPrefix, build a JSON body, and POST it
 * through sendRequest. sendRequest reads the reply's "meta" object into a Result. The timeout and
 * the stored API token come from PushNotification preferences. register turns every failure into a
 * Result with status 400, while sendBlock only logs failures.
 */
package common.push.v3.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import common.push.PushNotification;
import common.push.v3.Consts;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PushGatewayAPI {
    private static final String TAG = PushGatewayAPI.class.getSimpleName();

    public static class RegisterParam {
        public String packageId;
        public String registrationId;
        public String idfa;
        public Locale locale;
        public TimeZone tz;
        public String referrer;
    }
    
    /**
     * statusCode holds meta.status from the response body, not the HTTP code. Within register, a
     * failure sets it to 400 and fills in message and exception.
     */
    public static class Result {
        public static final int STATUS_OK = 200;
        public int statusCode;
        public String message;
        public String token;
        public String responseBody;
        public Exception exception;
        public JSONObject responseJSON;
        
        public boolean isStatusOk(){
            return statusCode == STATUS_OK;
        }
    }

    /**
     * If the "push__api_prefix" resource does not exist, resourceId is 0 and the default is used.
     */
    public static String getApiPrefix(Context context) {
        // Resolution order is the value from PushNotification, then the string resource, then a
        // prefix derived from the package name. Each later step runs only when the result so far
        // is null or empty.
        String apiPrefix = PushNotification.getApiPrefix(context);
        Resources resources = context.getResources();

        if (TextUtils.isEmpty(apiPrefix)){
            int resourceId = resources.getIdentifier(Consts.RES_STRING_PUSH__API_PREFIX, "string", context.getPackageName());
            apiPrefix = resourceId == 0 ? null : context.getString(resourceId);
        }
        if (TextUtils.isEmpty(apiPrefix)) {
            apiPrefix = getDefaultApiPrefix(context);
        }

        return apiPrefix;
    }

    public static String getDefaultApiPrefix(Context context) {
        String[] tokens = TextUtils.split(context.getPackageName(), "\\.");
        String domain[] = new String[2];
        String apiPrefix;
        for (int i = 0; i < domain.length; i++) {
            int index = domain.length - (i + 1);
            if (index >= 0) {
                domain[index] = tokens[i];
            } else {
                return null;
            }
        }
        apiPrefix = "https://" + TextUtils.join(".", domain);
        return apiPrefix;
    }

    /**
     * Every exception becomes a Result with status 400 and the exception's message. That includes
     * an empty prefix, JSON errors, network or HTTP errors, and an unparsable reply.
     */
    public static Result register(Context context, RegisterParam param){
        Result result;
        SharedPreferences preferences = PushNotification.getPreferences(context);
        int timeout = preferences.getInt(Consts.PREF_KEY_TIMEOUT, Consts.TIMEOUT_MS);
        try {
            String apiPrefix = getApiPrefix(context);
            if (TextUtils.isEmpty(apiPrefix)){
                throw new IllegalStateException("empty api prefix");
            }
            JSONObject json = new JSONObject();
            json.put("package_id", param.packageId);
            json.put("gcm_token", param.registrationId);
            // idfa and referrer are sent only when non-empty, and locale and tz only when
            // non-null; package_id and gcm_token are always put.
            if (!TextUtils.isEmpty(param.idfa)){
                json.put("idfa", param.idfa);
            }
            if (param.locale != null){
                json.put("locale", param.locale.toString());
            }
            if (param.tz != null){
                json.put("tz", param.tz.getID());
                // getOffset returns milliseconds including daylight saving at the current moment,
                // converted to seconds. For example, UTC+9 gives 32400000 / 1000 = 32400.
                json.put("tz_offset", param.tz.getOffset(System.currentTimeMillis()) / 1000);
            }
            if (!TextUtils.isEmpty(param.referrer)){
                json.put("referrer", param.referrer);
            }
            
            String requestBody = json.toString();
            String url = apiPrefix + "/register.php";
            
            
            result = sendRequest(url, requestBody, timeout);
            // optString gives an empty string, not null, when the reply has no token.
            result.token = result.responseJSON.optString("token");
        } catch (Exception e){
            result = new Result();
            result.statusCode = 400;
            result.message = e.getMessage();
            result.exception = e;
        }
        return result;
    }
    
    /**
     * Returns early, with a warning, when either the prefix or the stored token is empty. The
     * server's Result is not used; IO and JSON errors are only logged.
     */
    public static void sendBlock(Context context, String messageId){
        SharedPreferences preferences = PushNotification.getPreferences(context);
        String token = preferences.getString(Consts.PREF_KEY_PUSH_API_TOKEN, null);
        int timeout = preferences.getInt(Consts.PREF_KEY_TIMEOUT, Consts.TIMEOUT_MS);
        
        String apiPrefix = getApiPrefix(context);
        if (TextUtils.isEmpty(apiPrefix)){
            Log.w(TAG, "empty api prefix");
            return;
        }
        if (TextUtils.isEmpty(token)){
            Log.w(TAG, "empty api token");
            return;
        }
        
        try {
            JSONObject json = new JSONObject();
            json.put("package_id", context.getPackageName());
            json.put("token", token);
            json.put("message_id", messageId);

            String requestBody = json.toString();
            String url = apiPrefix + "/block.php";
            sendRequest(url, requestBody, timeout);
            
        } catch(IOException e){
            Log.e(TAG, "Failed to send block.", e);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to send block.", e);
        }
    }
    
    /**
     * POSTs the body as JSON, with no cache and no redirect following, using the same timeout for
     * connect and read. An HTTP error status makes getInputStream throw an IOException, which
     * reaches the caller. The whole reply is read as text, parsed, and its meta.status and
     * meta.msg are copied into the Result.
     */
    private static Result sendRequest(String url, String requestBody, int timeout) throws IOException, JSONException{
        // disable HTTP keep-alive below API level 8
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            // The property is process-wide, so on these old versions keep-alive is off for every
            // HttpURLConnection in the app, not just this one.
            System.setProperty("http.keepAlive", "false");
        }
        
        URL requestUrl = new URL(url);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) requestUrl.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            // OutputStreamWriter without a charset encodes with the platform default. Closing the
            // writer completes the request body before the response is read.
            Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream()));
            writer.write(requestBody);
            writer.close();
            
            urlConnection.connect();
            
            Reader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            char[] buf = new char[1024];
            int len = 0;
            StringBuffer responseBody = new StringBuffer();
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // chars is appended.
            while ((len = reader.read(buf)) > 0) {
                responseBody.append(buf, 0, len);
            }
            reader.close();
            urlConnection.disconnect();
            
            Result result = new Result();
            JSONObject json = new JSONObject(responseBody.toString());
            JSONObject meta = json.optJSONObject("meta");
            result.statusCode = meta.optInt("status");
            result.message = meta.optString("msg");
            result.responseBody = responseBody.toString();
            result.responseJSON = json;
            return result;
            
        } finally {
            // Disconnecting here also releases the connection when an exception is thrown before
            // the normal disconnect above.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
