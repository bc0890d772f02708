/*
 * Drives the start screen: the user chooses a camera shot or a gallery image, which may pass
 * through a crop screen before it is scaled and handed to the editor. Each step runs as a child
 * activity started for result, and onActivityResult routes each reply by request code to its
 * handler. Bitmaps pass between screens through a BitmapReference whose key is kept in the saved
 * instance state. A pick-intent launch opens the image source chooser at once and returns the
 * editor's share result; a normal launch runs update checks and sets up the exit guard.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.app.resources.DrawableIds;
import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.PickerIntents;
import com.app.resources.ResourceLookup;
import com.app.resources.ResourceIds;
import com.beldarex.BaseActivity;
import com.c.app.ads.ActivityRedirect;
import com.drasator.app.ads.exit.AdExitSource;
import com.drasator.app.ads.exit.ExitAd;
import com.drasator.app.ads.exit.ExitAdSupplier;
import com.drasator.app.ads.exit.ExitAdSupplierImpl;
import com.drasator.app.ads.exit.ExitGuard;
import com.drasator.app.ads.registry.AdLauncher;
import com.ads.mopub.MoPubInterstitialFactory;
import com.c.a.a.ads.NullAdProvider;
import com.sdk.app.bitmap.BitmapScaler;
import com.sdk.app.bitmap.ScaleMode;
import com.bramerel.picker.ImagePicker;
import com.bramerel.picker.PickOptions;
import com.extlib.launch.LaunchHook;

public class TopActivity extends BaseActivity {

	/**
	 * Request codes given to startActivityForResult; onActivityResult dispatches on them, so each
	 * must stay distinct.
	 */
	private static final int REQUEST_BUILD = 1;

	private static final int REQUEST_CAMERA = 2;
	private static final int REQUEST_GALLERY = 3;
	private static final int REQUEST_TRIM = 4;

	/**
	 * When true, start skips the image source chooser and sends a bundled test drawable straight
	 * to the editor.
	 */
	private boolean debug_shouldShortcutImagePicker = false;

	/**
	 * Holds the reference handed to the crop screen, so handleTrimResult can read back whatever
	 * bitmap is stored under its key when cropping ends.
	 */
	private BitmapReference bitmapReference;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		// Unknown request codes match no case and are ignored.
		switch (requestCode) {
			case REQUEST_CAMERA:
				handleCameraResult(resultCode, intent);
				break;
			case REQUEST_GALLERY:
				handleGalleryResult(resultCode, intent);
				break;
			case REQUEST_TRIM:
				handleTrimResult(resultCode, intent);
				break;
			case REQUEST_BUILD:
				handleBuildResult(resultCode, intent);
				break;
		}
	}

	private void handleBuildResult(final int resultCode, final Intent intent) {
		// Acts only in pick mode; in a normal launch the editor's result is ignored and the user
		// stays on this screen.
		if (PickerIntents.isPickIntent(this)) {
			// Success with share content hands it to MessengerUtils and returns without finishing
			// here; any other outcome reports cancellation and closes the activity.
			if (resultCode == RESULT_OK) {
				com.facebook.messenger.ShareToMessengerParams shareContent = PickerIntents.fromIntent(intent);
				if (shareContent != null) {
					com.facebook.messenger.MessengerUtils.finishShareToMessenger(this, shareContent);
					return;
				}
			}

			setResult(RESULT_CANCELED, null);
			finish();
		}
	}

	private void handleCameraResult(final int resultCode, final Intent intent) {
		if (resultCode != RESULT_OK) {
			return;
		}

		final BitmapReference bitmapReference = intent.getParcelableExtra("EXTRA_BITMAP_REFERENCE");
		// getBitmap(true) also removes the bitmap from the shared table, so it is not held after
		// this read.
		final Bitmap bitmap = bitmapReference == null ? null : bitmapReference.getBitmap(true);
		if (bitmap == null) {
			return;
		}

		// UNTRIMMED marks photos that still need cropping; the others go straight to scaling and
		// the editor.
		boolean untrimmed = intent.getBooleanExtra("UNTRIMMED", false);
		if (untrimmed) {
			trimAndSetBaseImageBitmap(bitmap);
		} else {
			startWithBaseImage(scaleBaseBitmap(bitmap));
		}
	}

	private void handleGalleryResult(final int resultCode, final Intent intent) {
		if (resultCode != RESULT_OK) {
			return;
		}

		// Requests a collection before decoding so the large allocation below has more free memory
		// to work with.
		System.gc();
		final PickOptions options = new PickOptions().setLinearSampling(true);
		// Decode budgets tried in order, as squares: setMaxPixels gets 1048576 on the first try,
		// then 640000, then 409600.
		final int[] TRY_MAX_DIMS = new int[]{1024, 800, 640};
		// Retry with smaller sizes when decoding runs out of memory
		for (int i = 0; i < TRY_MAX_DIMS.length; ++i) {
			final int tryMaxDim = TRY_MAX_DIMS[i];
			options.setMaxPixels(tryMaxDim * tryMaxDim);
			final Bitmap bitmap;
			try {
				bitmap = ImagePicker.getPickedBitmap(this, resultCode, intent, options);
			} catch (OutOfMemoryError oom) {
				// An out-of-memory decode moves on to the next, smaller budget; if every try fails
				// or returns null, the pick is dropped silently.
				continue;
			}
			if (null == bitmap) {
				continue;
			}
			Log.d(Application.TAG, "use " + bitmap.getWidth() + "x" + bitmap.getHeight() + " bitmap (max: " + tryMaxDim + ")");
			trimAndSetBaseImageBitmap(bitmap);
			return;
		}
	}

	private void handleTrimResult(final int resultCode, final Intent intent) {
		if (resultCode != RESULT_OK) {
			return;
		}

		// Relies on the field set by trimAndSetBaseImageBitmap, which onSaveInstanceState keeps
		// if the activity is recreated meanwhile.
		final Bitmap bitmap = bitmapReference.getBitmap(true);
		// A missing bitmap, for example when the key was already consumed, leaves the user on this
		// screen.
		if (bitmap == null) {
			return;
		}

		startWithBaseImage(scaleBaseBitmap(bitmap));
	}

	private void openUri(final Uri uri) {
		openUri(uri, true);
	}

	/**
	 * With useSimpleWebViewActivity true the URI opens in the app's web view activity; false sends
	 * a plain ACTION_VIEW to any app that handles it.
	 */
	private void openUri(final Uri uri, final boolean useSimpleWebViewActivity) {
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		if (useSimpleWebViewActivity) {
			intent.setClass(this, ActivityRedirect.mapActivity(SimpleWebViewActivity.class));
		}
		startActivity(intent);
	}

	final void pickImage() {
		ImagePicker.startPick(this, REQUEST_GALLERY, getString(ResourceIds.choose_application));
	}

	private void presentImageSourceSelector() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ResourceIds.action_title_image_source).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {

			// Cancelling does nothing, leaving the user on this screen.
			@Override
			public void onCancel(final DialogInterface dialog) {
			}
		}).setItems(new CharSequence[]{getString(ResourceIds.action_image_source_camera), getString(ResourceIds.action_image_source_gallery)}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// Positions follow the item array above: 0 is camera, 1 is gallery.
				switch (which) {
					case 0:
						takePhoto();
						break;
					case 1:
						pickImage();
						break;
				}
			}
		});

		builder.show();
	}

	private Bitmap scaleBaseBitmap(final Bitmap inBitmap) {
		// Images of 480x640 = 307200 pixels or more are scaled with AspectFill toward 480x640; a
		// 400x600 image (240000 pixels) is returned unchanged.
		final int maxNumPixels = 480 * 640;
		if (inBitmap.getWidth() * inBitmap.getHeight() >= maxNumPixels) {
			return BitmapScaler.scale(inBitmap, 480, 640, ScaleMode.AspectFill, Bitmap.Config.ARGB_8888);
		}
		return inBitmap;
	}

	public void showAbout(final View view) {
		openUri(((Application) getApplication()).getMediatorAboutUri());
	}

	public void showFacebook(final View view) {
		final Uri sharerUri = Uri.parse("http://www.facebook.com/sharer/sharer.php");
		// The sharer link carries the string resource facebook_u as its u query parameter.
		openUri(sharerUri.buildUpon().appendQueryParameter("u", getString(ResourceIds.facebook_u)).build());
	}

	public void showHelp(final View view) {
		openUri(((Application) getApplication()).getMediatorHelpUri());
	}

	public void showMoreApps(final View view) {
		// The only link opened outside the in-app web view.
		openUri(((Application) getApplication()).getMoreAppsUri(), false);
	}

	public void showTwitter(final View view) {
		openUri(((Application) getApplication()).getViralTwitterUri());
	}

	private void setupExitGuard() {
		// Starts the ad registry that the exit ad source below reads from; onDestroy stops it.
		AdLauncher.getSingleRegistry().start(this, getString(ResourceIds.bead_sid_exit));

		String unitId = getString(ResourceIds.mopub_interstitial_unit_id_exit);
		ExitAdSupplierImpl exitAdSupplier;
		// An empty exit unit id swaps in NullAdProvider, so the guard is still attached but shows
		// no interstitial.
		if (!TextUtils.isEmpty(unitId)) {
			exitAdSupplier = new ExitAdSupplierImpl(new MoPubInterstitialFactory(unitId));
		} else {
			exitAdSupplier = new ExitAdSupplierImpl(new NullAdProvider());
		}

		ExitGuard.getInstance().attach(this, exitAdSupplier, new ExitAdSupplier() {
			@Override
			public ExitAd getAd() {
				return new AdExitSource(AdLauncher.getSingleRegistry());
			}
		});
		// Called after attach, once the guard has both suppliers.
		ExitGuard.getInstance().prepare();
	}

	private void startWithBaseImage(final Bitmap baseImage) {
		// The base image reaches the editor only through these static instances; the intent below
		// carries no image.
		ResourceLookup.setInstance(new ResourceLookup(this));
		ImageRecipe.setInstance(ImageRecipe.create(this, baseImage));

		Intent intent = new Intent(this, ActivityRedirect.mapActivity(EditorActivity.class));
		// In pick mode the editor is marked as a pick too, so its result comes back through
		// handleBuildResult.
		if (PickerIntents.isPickIntent(this)) {
			PickerIntents.setPickAction(intent);
		}
		startActivityForResult(intent, REQUEST_BUILD);
	}

	final void takePhoto() {
		Intent intent = new Intent(this, ActivityRedirect.mapActivity(CameraActivity.class));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	private void trimAndSetBaseImageBitmap(final Bitmap bitmap) {
		final Intent intent = new Intent(this, ActivityRedirect.mapActivity(ImageCropActivity.class));
		// Each crop gets a new key, so an earlier crop's entry is not overwritten.
		bitmapReference = new ParcelableBitmapReferenceImpl();
		bitmapReference.putBitmap(bitmap);
		intent.putExtra(ImageCropActivity.EXTRA_BITMAP_REFERENCE, bitmapReference);
		// Asks the crop screen for the same 480:640 ratio that scaleBaseBitmap targets.
		intent.putExtra(ImageCropActivity.EXTRA_ASPECT_X_Y, new int[]{480, 640});
		startActivityForResult(intent, REQUEST_TRIM);
	}

	@Override
	public void onBackPressed() {
		// In pick mode back simply finishes; otherwise the exit guard handles leaving.
		if (PickerIntents.isPickIntent(this)) {
			super.onBackPressed();
		} else {
			ExitGuard.getInstance().onExit(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, because window features cannot be
		// requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the key so a crop result that arrives after recreation can still be found
			// in the static table.
			bitmapReference = savedInstanceState.getParcelable("BITMAP_REFERENCE");
		}

		LaunchHook.start(this);

		setContentView(LayoutIds.top);

		// Update checks, notifications and the exit guard run only in normal launches; pick
		// launches go straight to choosing an image.
		if (!PickerIntents.isPickIntent(this)) {
			// Check for an update.
			((Application) getApplication()).checkForUpdate(this);
			((Application) getApplication()).pullNotification(this);

			setupExitGuard();
		} else {
			presentImageSourceSelector();
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Kept so handleTrimResult still has the reference if the activity is recreated while the
		// crop screen is open.
		outState.putParcelable("BITMAP_REFERENCE", bitmapReference);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the work of setupExitGuard.
		ExitGuard.getInstance().release();
		AdLauncher.getSingleRegistry().stop(this);
	}

	/**
	 * View click handler; normally opens the camera and gallery chooser.
	 */
	public void start(final View view) {
		if (debug_shouldShortcutImagePicker) {
			final Bitmap image = BitmapFactory.decodeResource(getResources(), DrawableIds.test);
			// The test path scales to 480x640 and skips the crop step.
			final Bitmap modifiedBitmap = BitmapScaler.scale(image, 480, 640, ScaleMode.AspectFill);
			startWithBaseImage(modifiedBitmap);
		} else {
			presentImageSourceSelector();
		}
	}
}
