/*
 * Turns ad JSON text into an AdInfo, or null when the text is null, empty or not valid JSON.
 */
package app.ad;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class AdParser {
    private static final String logTag = AdParser.class.getSimpleName();

    private AdParser() {
    }

    /**
     * JSONから普通にそのまま解析するだけ
     * @param adJson Stringjson
     * @return AdInfo
     */
    public static AdInfo parseAdJson(String adJson) {
        AdInfo result;
        // Null or empty input returns null before any parsing, without throwing.
        if (adJson == null || "".equals(adJson)) {
            Log.e(logTag, "Souce is null");
            return null;
        }
        try {
            JSONObject jObject = new JSONObject(adJson);
            result = new AdInfo();
            // Each field is copied only if its key exists, so {"type":"img","src":"a"} yields type
            // img, src a, aid 0 and a null href.
            if (jObject.has("href")) {
                result.setHref(jObject.getString("href"));
            }
            if (jObject.has("src")) {
                result.setSrc(jObject.getString("src"));
            }
            if (jObject.has("aid")) {
                // getInt throws JSONException for a non-numeric aid, which discards the whole
                // result.
                result.setAid(jObject.getInt("aid"));
            }
            if (jObject.has("action_type")) {
                result.setActionType(jObject.getString("action_type"));
            }
            if (jObject.has("impid")) {
                result.setImpid(jObject.getString("impid"));
            }
            if (jObject.has("type")) {
                result.setType(jObject.getString("type"));
            }
            if (jObject.has("iframeLocation")) {
                result.setIframeLocation(jObject.getString("iframeLocation"));
            }
            // These five fields never come from the JSON; every parsed ad gets the same fixed
            // values.
            result.setTarget("");
            result.setStatus("0");
            result.setAdKind("6");
            result.setPriority("1");
            result.setLabel("");
        } catch (JSONException e) {
            Log.e(logTag, "Parser Error :" + e.toString());
            result = null;
        }
        return result;
    }
}
