/*
 * Builds the ad dialog's view: a black vertical container holding a logo row, then an image frame
 * with a close button in its top-right corner, then a full-width action button. Both view builders
 * follow the same sequence and differ only in how the image is filled. The fitted image width
 * sizes the close button. Orientation decides the height ratio, the action button's height and
 * whether the button gets the title style.
 */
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

public class OptionalAdLayout extends DialogViewFactory {

   @SuppressWarnings("unused")
   private final String tag = OptionalAdLayout.class.getSimpleName();

   public OptionalAdLayout() {
      super();
   }

   @Override
   protected float getScreenHeightRatio(Context context) {
      // Landscape gets 0.65 of the screen height; portrait and any other orientation value get
      // 0.60.
      return (Configuration.ORIENTATION_LANDSCAPE == context.getResources()
            .getConfiguration().orientation ? (float) 0.65 : (float) 0.60);
   }

   /**
    * Callers pass the fitted image width (rect.right) in frameWidth, so the button scales
    * with the image.
    */
   private void addCloseButton(FrameLayout layout, Context context,
         int frameWidth) {
      // The button side is an eighth of the given width, but at least 40 px.
      final int buttonSize = 40;
      Button closeButton = createCloseButton(context);
      int size = buttonSize;
      // Integer division: a width of 480 gives 60, which is used as is; 300 gives 37, which is
      // under 40, so the 40 px floor stays.
      int ratio = (frameWidth / 8);
      if (ratio >= 40) {
         size = ratio;
      }
      FrameLayout.LayoutParams closeButtonParams = new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      closeButtonParams.width = size;
      closeButtonParams.height = size;
      // Only horizontal gravity is set, so the frame puts the button at its top-right corner,
      // drawn over any child added to the frame before it.
      closeButtonParams.gravity = Gravity.RIGHT;
      layout.addView(closeButton, closeButtonParams);

   }

   private Button createCloseButton(Context context) {
      Button closeButton = new CloseIconButton(context);
      closeButton.setId(3);
      return closeButton;
   }

   private int getActionButtonHeight(Context context) {
      // In landscape the button is fixed at 30 dp converted to pixels; in portrait it wraps its
      // content.
      return (Configuration.ORIENTATION_LANDSCAPE == context.getResources()
            .getConfiguration().orientation ? DpUtil.dpToPx(context, 30)
            : LayoutParams.WRAP_CONTENT);
   }

   @Override
   View createBitmapView(Context context, Bitmap bm, String url,
         boolean isApp, String text) {
      LinearLayout layout = createContainer(context);
      // The right edge of this rect is taken as the image width when the close button is sized
      // below.
      Rect rect = getFittedRect(context, 300, 250);
      // Children stack in the order they are added, so the logo row sits above the image frame.
      addLogoRow(layout, context);

      // Add Image
      FrameLayout imageFrame = new FrameLayout(context);
      addPrimaryImageToFrame(imageFrame, context, url, rect);
      addCloseButton(imageFrame, context, rect.right);
      LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
      int margin = getMargin(context);
      // Side margins only; the vertical spacing comes from the action button's own margins.
      frameParams.setMargins(margin, 0, margin, 0);
      layout.addView(imageFrame, frameParams);

      layout.setBackgroundColor(Color.BLACK);

      addActionButton(layout, context, isApp, text);

      return layout;
   }

   @Override
   View createContentView(Context context, String location, boolean isApp,
         String text) {
      LinearLayout layout = createContainer(context);
      Rect rect = getFittedRect(context, 300, 250);
      FrameLayout imageFrame = new FrameLayout(context);
      // The frame was created first, but only the addView order places it, so the logo row still
      // ends up above it.
      addLogoRow(layout, context);
      // Same layout as createBitmapView, but the image comes from location through the secondary
      // loader.
      addSecondaryImageToFrame(imageFrame, context, location, rect);
      addCloseButton(imageFrame, context, rect.right);

      LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
      int margin = getMargin(context);
      frameParams.setMargins(margin, 0, margin, 0);
      layout.addView(imageFrame, frameParams);
      layout.setBackgroundColor(Color.BLACK);

      addActionButton(layout, context, isApp, text);

      return layout;
   }

   @Override
   protected void addActionButton(LinearLayout layout,
         Context context, boolean isApp, String text) {

      Button openButton = createActionButton(context, true, isApp, text);
      // The title style is applied only in portrait; landscape keeps the button as
      // createActionButton made it.
      if (Configuration.ORIENTATION_PORTRAIT == context
            .getResources()
            .getConfiguration().orientation) {
         applyTitleStyle(openButton);
      }

      // The button spans the container width, and its height is chosen by orientation.
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
         getActionButtonHeight(context));
      int margin = getMargin(context);
      buttonParams.setMargins(margin, margin, margin, margin);
      layout.addView(openButton, buttonParams);
   }

}
