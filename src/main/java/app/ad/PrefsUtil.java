/*
 * Reads and writes int values in one private SharedPreferences file with a fixed name.
 */
package app.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferencesユーティリティ
 */
public final class PrefsUtil {
    /**
     * プリフ取得処理
     * @param context Context
     * @param key キー
     * @return データ
     */
    public static int getPrefInt(Context context, String key) {
        // A key never written reads as 0.
        return getPrefs(context).getInt(key, 0);
    }

    /**
    * プリフ取得
    * @param context Context
    * @return SharedPreferences
    */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("jp.beyond.bead", Context.MODE_PRIVATE);
    }

    /**
     * プリフに格納
     * @param context Context
     * @param key キー
     * @param attach intデータ
     */
    public static void putPrefInt(Context context, String key, int attach) {
        // commit writes synchronously before returning; its boolean result is not checked.
        getPrefs(context).edit().putInt(key, attach).commit();
    }
}
