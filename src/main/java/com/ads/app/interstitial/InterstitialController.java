/*
 * Builds, displays and tears down the views of one interstitial. The constructor builds a hidden
 * view tree for the chosen mode; the ad then sets click URI, image and close image before calling
 * show once, which places the tree in a new dialog and runs the enter animation. Leaving goes
 * through a close tap, an ad tap or an exit animation. Each path ends in dismissDialog, which
 * closes the dialog, reports onAdDismissed and drops the views, so the controller cannot show
 * again.
 */
package com.ads.app.interstitial;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Content adapter, and displays an ad.
 */
class InterstitialController {

    private AdOptions options;
    private Uri clickUri;
    private ImageView adImageView;
    ImageView closeButton;

    Interstitial ad;
    InterstitialListener listener;
    private Activity activity;
    private InterstitialDialog dialog;

    /**
     * Outermost view of the ad; becomes null after removeViews, which makes isReady false.
     */
    ViewGroup container;

    private InterstitialController() {
    }

    public InterstitialController(Interstitial ad, AdOptions options) {
        this.ad = ad;
        // Null options fall back to fullscreen defaults.
        this.options = options == null ? new AdOptions() : options;
        this.activity = ad.getActivity();
        this.listener = ad.getListener();
        if (listener == null) {
            // A no-op listener lets every callback below run without null checks.
            listener = new EmptyInterstitialListener();
        }
        // Views are built last because the layout depends on options.mode and the activity.
        buildViews();
    }

    /**
     * Slides the view down by its own height over 500 ms.
     */
    static Animation createExitAnimation() {
        TranslateAnimation a = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 1F
        );
        a.setDuration(500L);
        return a;
    }

    /**
     * Starts one parent height below the final position and slides up into place over 700 ms.
     */
    static Animation createEnterAnimation() {
        TranslateAnimation a = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_PARENT, 1F,
                TranslateAnimation.RELATIVE_TO_PARENT, 0F);
        a.setDuration(700L);
        return a;
    }

    /**
     * setAnimationListener replaces any listener already on the animation; at its end the
     * container is hidden and the dialog dismissed.
     */
    protected Animation withDismissListener(Animation a) {
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                container.setVisibility(View.GONE);
                dismissDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        return a;
    }

    public void show() {
        // Runs before the readiness check, so an ad with no close image still passes, using the
        // rendered icon.
        ensureCloseButtonImage();
        // Fails after a dismissal too, because removeViews cleared the views.
        if (!isReady()) {
            throw new IllegalStateException("cannot show --- not prepared yet or finished already.");
        }
        // The ad is not shown while the activity finishes; only a warning is logged and no
        // listener callback fires.
        if (activity.isFinishing()) {
            Log.w("InterstitialAd", "unable to show an ad -- the activity is not running");
            return;
        }

        InterstitialDialog dialog = new InterstitialDialog(activity);
        ViewGroup root = dialog.getContainer();
        // The color goes on the dialog root, not the ad container, so in overlay mode the dim
        // covers the whole window around the ad.
        root.setBackgroundColor(options.backgroundColor);
        root.addView(container);

        this.dialog = dialog;
        dialog.show();

        Animation a = options.showAnimation != null ? options.showAnimation : createEnterAnimation();
        // The container is still GONE here; the chained listener makes it visible when the
        // animation starts.
        container.startAnimation(chainCloseAnimation(a));
    }

    public void setAdImage(Drawable image) {
        adImageView.setImageDrawable(image);
        // Overlay sizes the view from the image's intrinsic size read as dp: a 300 by 250 image at
        // density 2.0 becomes 600 by 500 px. The image must then be non-null.
        if (this.options.mode == DisplayMode.OVERLAY) {
            int width = image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, dm);
            ViewGroup.LayoutParams lp = adImageView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            adImageView.setLayoutParams(lp);
        }
    }

    public void setClickUri(Uri clickUri) {
        this.clickUri = clickUri;
    }

    protected void ensureCloseButtonImage() {
        // Only when no image was supplied does it render the built-in icon.
        if (closeButton != null && closeButton.getDrawable() == null) {
            Drawable d = loadCloseButtonDrawable();
            if (d != null) {
                closeButton.setImageDrawable(d);
            } else {
                Log.e("InterstitialAd", "cannot acquire the close button image!!");
            }

        }
    }

    public void setCloseButtonImage(Drawable drawable) {
        closeButton.setImageDrawable(drawable);
    }

    protected void playAnimation(Animation a) {
        // Null means hide at once without animation.
        if (a == null) {
            hideImmediately();
        } else {
            container.startAnimation(withDismissListener(a));
        }
    }

    protected Drawable loadCloseButtonDrawable() {
        Bitmap bmp = CloseIconFactory.create(activity);
        return new BitmapDrawable(activity.getResources(), bmp);
    }

    /**
     * Any listener already on the animation is replaced. The close button stays hidden until the
     * enter animation ends; then onAdShown fires and the button fades in over 500 ms.
     */
    protected Animation chainCloseAnimation(Animation a) {
        final Animation fadeIn = createFadeInAnimation();
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.onAdShown(ad);
                closeButton.startAnimation(fadeIn);
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                container.setVisibility(View.VISIBLE);
            }

        });
        return a;
    }

    protected boolean isReady() {
        // True only while all views exist and the close button has an image.
        return container != null && adImageView != null && closeButton != null && closeButton.getDrawable() != null;
    }

    /**
     * Fullscreen puts image and close button straight into the root, the button drawn on top since
     * it is added last. Overlay wraps both in a wrap-content frame centered in the root, so the
     * button sits at the image's top right. The container and button start hidden and are revealed
     * by the enter animation's listener.
     */
    protected void buildViews() {
        ViewGroup container = createRootLayout();
        ImageView adImageView = createAdImageView();
        ImageView closeButton = createCloseButtonView();

        switch (options.mode) {
        case FULLSCREEN_FIT_XY:
            container.addView(adImageView);
            container.addView(closeButton);
            break;
        case OVERLAY:
            ViewGroup overlayContainer = createContentFrame();
            overlayContainer.addView(adImageView);
            overlayContainer.addView(closeButton);
            container.addView(overlayContainer);
            break;
        }

        container.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);

        this.container = container;
        this.adImageView = adImageView;
        this.closeButton = closeButton;
    }

    /**
     * The container's parent is the dialog root, set in show; after this the views are null and
     * isReady returns false.
     */
    protected void removeViews() {
        // unparent
        ((ViewGroup) container.getParent()).removeView(container);

        container = null;
        adImageView = null;
        closeButton = null;
    }

    /**
     * Both modes fill the parent; overlay uses a RelativeLayout with centered gravity so the
     * content frame sits in the middle.
     */
    protected ViewGroup createRootLayout() {
        ViewGroup root = null;
        switch (options.mode) {
        case FULLSCREEN_FIT_XY:
            root = new FrameLayout(activity);
            root.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            break;
        case OVERLAY:
            root = new RelativeLayout(activity);
            root.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            ((RelativeLayout) root).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            break;
        }
        root.setBackgroundColor(Color.TRANSPARENT);
        return root;
    }

    protected ViewGroup createContentFrame() {
        FrameLayout f = new FrameLayout(activity);
        f.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return f;
    }

    protected ImageView createAdImageView() {
        ImageView view = new ImageView(activity);

        ViewGroup.LayoutParams lp = null;
        ScaleType scaleType = ScaleType.CENTER;
        switch (options.mode) {
        case FULLSCREEN_FIT_XY:
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // FIT_XY stretches the image to fill both axes, ignoring its aspect ratio; FIT_CENTER
            // below keeps the ratio.
            scaleType = ScaleType.FIT_XY;
            break;
        case OVERLAY:
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            scaleType = ScaleType.FIT_CENTER;
            break;
        }
        view.setLayoutParams(lp);
        view
            .setScaleType(scaleType);

        // Returns true for every event so touches never reach views below; only ACTION_UP acts,
        // giving one click per tap.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onAdClicked();
                }
                return true;
            }

        });
        return view;
    }

    protected ImageView createCloseButtonView() {
        ImageView view = new ImageView(activity);
        // Top-right gravity places the button in the corner of its FrameLayout parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.TOP));
        view.setVisibility(View.GONE);

        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onCloseClicked();
                }
                return true;
            }

        });

        return view;
    }

    /**
     * With no click URI the tap just closes the ad. Otherwise onAdClicked fires before the view
     * intent starts, and the ad then closes without animation, even when no app opens the link.
     */
    protected void onAdClicked() {
        if (clickUri == null) {
            startExitAnimation();
        } else {
            listener.onAdClicked(ad);
            Intent intent = new Intent(Intent.ACTION_VIEW, clickUri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens the link; the ad still closes.
            }
            hideImmediately();
        }
    }

    protected void onCloseClicked() {
        startExitAnimation();
    }

    /**
     * Three cases: the marker AdOptions.defaultAnimation hides at once, null uses the default
     * slide-down, and anything else plays as given. For example, new AdOptions() already holds a
     * slide-down exit animation.
     */
    protected void startExitAnimation() {
        Animation a = this.options.hideAnimation;
        if (a == AdOptions.defaultAnimation) {
            playAnimation(null);
        } else {
            playAnimation(a != null ? a : createExitAnimation());
        }
    }

    protected void hideImmediately() {
        container.setVisibility(View.GONE);
        dismissDialog();
    }

    /**
     * The dialog closes first, then the listener hears onAdDismissed while the views still exist,
     * and only then does removeViews drop them.
     */
    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        listener.onAdDismissed(ad);
        removeViews();
    }

    protected Animation createFadeInAnimation() {
        AlphaAnimation a = new AlphaAnimation(0F, 1F);
        a.setDuration(500L);
        return a;
    }

}
