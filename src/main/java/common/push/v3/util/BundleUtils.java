/*
 * Copies each Bundle entry into a JSONObject through putOpt. Null values are left out, and entries
 * JSONObject rejects are skipped without error.
 */
package common.push.v3.util;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleUtils {
    public static JSONObject bundleToJSONObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.putOpt(key, bundle.get(key));
            } catch (JSONException e) {
                // skip
            }
        }
        return json;
    }
}
