package ad.net;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels for the dialog layouts.
 */
public class DpUtil {

   private DpUtil() {
   }

   /**
    * Scales by the display density and rounds to the nearest pixel, so 10 dp at density 1.5
    * gives 15 px.
    */
   public static int dpToPx(Context context, int dp) {
      float density = context.getResources().getDisplayMetrics().density;
      return Math.round(dp * density);
   }
}
