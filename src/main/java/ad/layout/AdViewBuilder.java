package ad.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ad.net.DpUtil;

/**
 * Builds the ad dialog views: a vertical black container with a logo row, an image frame with a
 * close button overlaid, then a full-width action button.
 */
public class AdViewBuilder extends DialogViewFactory {

   @SuppressWarnings("unused")
   private final String tag = AdViewBuilder.class.getSimpleName();

   public AdViewBuilder() {
      super();
   }

   /**
    * Dialog height as a fraction of the screen: 0.65 in landscape, 0.60 otherwise.
    */
   @Override
   protected float getScreenHeightRatio(Context context) {
      return (Configuration.ORIENTATION_LANDSCAPE == context.getResources()
            .getConfiguration().orientation ? (float) 0.65 : (float) 0.60);
   }

   /**
    * Callers pass the fitted image width (rect.right) in sponsoredTextViewId, so the button scales
    * with the image.
    */
   private void addCloseButton(FrameLayout layout, Context context,
         int sponsoredTextViewId) {
      // The button side is an eighth of the given width, but at least 40 px.
      final int buttonSize = 40;
      Button imageView = createLogoView(context);
      int size = buttonSize;
      // Integer division: a 480 px width gives 60 px, while 300 px gives 37, which is below 40, so
      // the 40 px floor is used.
      int ratio = (sponsoredTextViewId / 8);
      if (ratio >= 40) {
         size = ratio;
      }
      FrameLayout.LayoutParams privacyLogoParams = new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      privacyLogoParams.width = size;
      privacyLogoParams.height = size;
      // Pins the button to the top-right corner of the frame, over the image.
      privacyLogoParams.gravity = Gravity.RIGHT;
      layout.addView(imageView, privacyLogoParams);

   }

   private Button createLogoView(Context context) {
      Button imageView = new CloseIconButton(context);
      // A fixed id of 3 lets other code find the close button with findViewById.
      imageView.setId(3);
      return imageView;
   }

   /**
    * Height for the action button: a fixed 30 dp in landscape, wrap content otherwise.
    */
   private int getOrientationMargin(Context context) {
      return (Configuration.ORIENTATION_LANDSCAPE == context.getResources()
            .getConfiguration().orientation ? DpUtil.dpToPx(context, 30)
            : LayoutParams.WRAP_CONTENT);
   }

   /**
    * Children are added in display order: logo row, then the image frame, then the action button
    * below it.
    */
   @Override
   View createBitmapView(Context context, Bitmap bm, String url,
         boolean shareBtn, String text) {
      LinearLayout layout = createContainer(context);
      Rect rect = getFittedRect(context, 300, 250);
      addLogoRow(layout, context);

      // Add Image
      FrameLayout layout2 = new FrameLayout(context);
      addPrimaryImageToFrame(layout2, context, url, rect);
      // Added after the image so the FrameLayout draws the button on top of it.
      addCloseButton(layout2, context, rect.right);
      LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
      int margin = getMargin(context);
      button1Params.setMargins(margin, 0, margin, 0);
      layout.addView(layout2, button1Params);

      layout.setBackgroundColor(Color.BLACK);

      addActionButton(layout, context, shareBtn, text);

      return layout;
   }

   @Override
   View createContentView(Context context, String pURL, boolean shareBtn,
         String text) {
      LinearLayout layout = createContainer(context);
      Rect rect = getFittedRect(context, 300, 250);
      FrameLayout layout2 = new FrameLayout(context);
      addLogoRow(layout, context);
      addSecondaryImageToFrame(layout2, context, pURL, rect);
      addCloseButton(layout2, context, rect.right);

      LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
      int margin = getMargin(context);
      button1Params.setMargins(margin, 0, margin, 0);
      layout.addView(layout2, button1Params);
      layout.setBackgroundColor(Color.BLACK);

      addActionButton(layout, context, shareBtn, text);

      return layout;
   }

   @Override
   protected void addActionButton(LinearLayout layout,
         Context context, boolean shareBtn, String text) {

      Button openButton = createActionButton(context, true, shareBtn, text);
      // The title style is applied only in portrait.
      if (Configuration.ORIENTATION_PORTRAIT == context
            .getResources()
            .getConfiguration().orientation) {
         applyTitleStyle(openButton);
      }

      LinearLayout.LayoutParams button1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
         getOrientationMargin(context));
      int margin = getMargin(context);
      button1Params.setMargins(margin, margin, margin, margin);
      layout.addView(openButton, button1Params);
   }

}
