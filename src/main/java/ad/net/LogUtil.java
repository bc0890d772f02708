package ad.net;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by the ad network and dialog classes.
 */
public class LogUtil {

   private LogUtil() {
   }

   public static void debug(String tag, String msg) {
      Log.d(tag, msg);
   }

   public static void info(String tag, String msg) {
      Log.i(tag, msg);
   }

   public static void error(String tag, String msg) {
      Log.e(tag, msg);
   }
}
