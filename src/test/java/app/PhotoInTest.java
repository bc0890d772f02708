/*
 * Feeds pictures into the app from the top screen — through the source dialog, a content provider
 * or file, the camera and the crop screen — and checks what reaches the editor. Helpers chain: top
 * builds TopActivity, source taps the dialog, and gallery answers the chooser and returns the crop
 * request. The crop or camera activity is built from that request, and its result goes back with
 * receiveResult. Pictures are drawn in code, mostly halves() with red left and blue right, so a
 * turn shows by where the red ends up. Camera and crop steps are polled with idle() until ready.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.resources.PickerIntents;
import com.app.resources.ViewIds;
import com.c.a.h.camera.CameraPreview;
import com.imagepicker.crop.CropArea;
import com.imagepicker.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Image source, gallery, camera, crop and pick mode, from the top screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoInTest {

	@Test
	public void startOffersCameraOrGallery() {
		TopActivity top = top(new Intent());
		top.findViewById(ViewIds.button_start).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first dialog item is Camera; cancelling the dialog starts nothing.
		assertEquals("Camera", shadowOf(dialog).getItems()[0].toString());
		dialog.cancel();
		assertNull(shadowOf(top).getNextStartedActivity());

		Intent chooser = source(top, 1);
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		assertEquals(CameraActivity.class.getName(), source(top, 0).getComponent().getClassName());
	}

	@Test
	public void wideGalleryImageIsSampledToCapAndTurnedByOrientationColumn() {
		Uri uri = Uri.parse("content://gallery.test/images/1");
		// Registers Gallery under gallery.test, so the orientation query for this uri answers 90.
		Robolectric.buildContentProvider(Gallery.class).create("gallery.test");
		byte[] png = encode(halves(2400, 1200), Bitmap.CompressFormat.PNG);
		// Each open gets a fresh stream over the same bytes, and every close adds one to
		// closed[0].
		int[] closed = {0};
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png) {
					@Override
					public void close() {
						closed[0]++;
					}
				});
		Bitmap picked = cropSource(gallery(top(new Intent()), uri));
		// the bounds pass and the decode each close their stream
		assertEquals(2, closed[0]);
		// 2400x1200 is over 1024², sampled by 2, then turned 90° by the orientation column.
		assertEquals(600, picked.getWidth());
		// 2400x1200 sampled by 2 gives 1200x600; the 90° turn swaps it to 600 wide and 1200 high.
		assertEquals(1200, picked.getHeight());
		// The turn puts the red left half on top: (300,100) is red and (300,1100) is not.
		assertTrue(isRed(picked.getPixel(300, 100)) && !isRed(picked.getPixel(300, 1100)));
	}

	@Test
	public void galleryJpegIsTurnedByExif() throws Exception {
		// A file uri needs no provider: only the EXIF tag, set to ROTATE_90 in the file itself,
		// asks for the turn.
		File file = write("exif.jpg", encode(halves(320, 240), Bitmap.CompressFormat.JPEG));
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Bitmap picked = cropSource(gallery(top(new Intent()), Uri.fromFile(file)));
		// 320x240 turned becomes 240 wide and 320 high, with red on top: (120,40) is red and
		// (120,280) is not.
		assertEquals(240, picked.getWidth());
		assertEquals(320, picked.getHeight());
		assertTrue(isRed(picked.getPixel(120, 40)) && !isRed(picked.getPixel(120, 280)));
	}

	@Test
	public void portraitCameraShotOpensEditor() throws Exception {
		TopActivity top = top(new Intent());
		top.findViewById(ViewIds.button_start).performClick();
		Intent request = source(top, 0);
		// Building the camera from the request that the top screen started lets its result go back
		// to that request.
		ActivityController<CameraActivity> controller =
				Robolectric.buildActivity(CameraActivity.class, request);
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The sensors are added before setup() runs the activity's lifecycle.
		sensors.addSensor(accelerometer);
		sensors.addSensor(orientation);
		CameraActivity camera = controller.setup().get();
		Camera device = openPreview(camera);
		Camera.Parameters parameters = device.getParameters();
		// Flash is set to off here; after a shot the mode must read auto.
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		device.setParameters(parameters);
		// The device held upright: portrait at the shutter.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{0, -80, 5}).build());

		// Each call sends one accelerometer reading with about 9.8 on y and little on x and z: the
		// device held still and upright. shoot repeats it on every poll.
		Runnable steady = () -> sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[]{0.1f, 9.8f, 0.2f}).build());
		shoot(camera, device, steady);
		assertEquals(Camera.Parameters.FLASH_MODE_AUTO, device.getParameters().getFlashMode());
		// Retake goes back to the live preview; the next shot is the one saved.
		camera.findViewById(ViewIds.confirm_cancel).performClick();
		assertEquals(View.INVISIBLE, camera.findViewById(ViewIds.confirmView).getVisibility());
		assertTrue(shadowOf(device).isPreviewing());
		shoot(camera, device, steady);
		Screens.save(camera, "camera-shot");
		camera.findViewById(ViewIds.confirm_save).performClick();

		Intent shot = shadowOf(camera).getResultIntent();
		// The result carries a BitmapReference; the 640x480 frame comes back turned to 480x640
		// portrait.
		BitmapReference reference = shot.getParcelableExtra("EXTRA_BITMAP_REFERENCE");
		Bitmap bitmap = reference.getBitmap(false);
		assertEquals(480, bitmap.getWidth());
		assertEquals(640, bitmap.getHeight());
		// The bright left half of the landscape frame is on top after the turn.
		assertTrue(Color.red(bitmap.getPixel(240, 100)) > 200 && Color.red(bitmap.getPixel(240, 540)) < 50);
		// Handing the result back to the top screen opens the editor with a 480x640 input.
		shadowOf(top).receiveResult(request, shadowOf(camera).getResultCode(), shot);
		assertEditorStarted(top, 480, 640);
	}

	@Test
	public void shutterWithoutAccelerometerStillShoots() {
		// No sensors are added here; a shot with a no-op steady must still reach the confirm view
		// and save with RESULT_OK.
		Intent request = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
		shoot(camera, openPreview(camera), () -> {});
		camera.findViewById(ViewIds.confirm_save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
	}

	/** A device without a back camera. */
	@Implements(Camera.class)
	public static class NoBackCamera extends ShadowCamera {
		@Implementation
		protected static Camera open() {
			return null;
		}
	}

	@Test
	@Config(shadows = NoBackCamera.class)
	public void withoutBackCameraPreviewAndShutterDoNotCrash() {
		Intent request = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request).setup().get();
		// openPreview yields no camera, and pressing the shutter must neither throw nor leave the
		// button disabled.
		assertNull(openPreview(camera));
		camera.findViewById(ViewIds.iconShutter).performClick();
		assertTrue(camera.findViewById(ViewIds.iconShutter).isEnabled());
	}

	@Test
	public void cropMovesAndResizesThreeByFourAreaThenOpensEditor() throws Exception {
		// For a 1000x1000 picture, red is x/4 and green is y/4 (0..249), so each 4x4 block has its
		// own color and crop offsets can be checked by pixel.
		int[] pixels = new int[1000 * 1000];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = Color.rgb(i % 1000 / 4, i / 1000 / 4, 128);
		}
		Bitmap source = Bitmap.createBitmap(pixels, 1000, 1000, Bitmap.Config.ARGB_8888);
		TopActivity top = top(new Intent());
		// The crop screen is built from the request the top screen issued; idle lets the view lay
		// out its image and area.
		Intent request = gallery(top, Uri.fromFile(write("square.png", encode(source, Bitmap.CompressFormat.PNG))));
		Activity crop = Robolectric.buildActivity(ImageCropActivity.class, request).setup().get();
		idle();
		CropImageView view = (CropImageView) crop.findViewById(ViewIds.imagepicker_trim_cropImageView);
		CropArea area = view.areas.get(0);
		Rect start = area.getCropRect();
		// The area starts at 3:4 (0.75), matching the ASPECT_X_Y of 480,640 that was asked for.
		assertEquals(0.75, start.width() / (double) start.height(), 0.005);

		// Touches land in view coordinates, so the image-space centre is mapped through the image
		// matrix first.
		float[] c = screen(view, start.exactCenterX(), start.exactCenterY());
		// Dragging from the centre by -20 moves the area left, keeping its width within 1 pixel.
		drag(view, c[0], c[1], -20, 0);
		Rect moved = area.getCropRect();
		assertTrue(moved.left < start.left);
		assertEquals(start.width(), moved.width(), 1);
		float[] edge = screen(view, moved.right, moved.exactCenterY());
		// Dragging the right edge 10 pixels inwards shrinks the area.
		drag(view, edge[0], edge[1], -10, 0);
		Rect selected = area.getCropRect();
		Screens.save(crop, "crop");
		assertTrue(selected.width() < moved.width());

		// Trim writes the cropped bitmap into the request's BITMAP_REFERENCE. It must match the
		// selected rect in size, stay 3:4, and match the source 5 pixels in from the rect's
		// lower-left corner.
		crop.findViewById(ViewIds.imagepicker_trim_trimButton).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		Bitmap cropped = ((BitmapReference) request.getParcelableExtra("BITMAP_REFERENCE")).getBitmap(false);
		assertEquals(selected.width(), cropped.getWidth());
		assertEquals(selected.height(), cropped.getHeight());
		assertEquals(0.75, cropped.getWidth() / (double) cropped.getHeight(), 0.005);
		assertEquals(source.getPixel(selected.left + 5, selected.bottom - 5), cropped.getPixel(5, cropped.getHeight() - 5));
		// An OK answer with no data is enough for the top screen to open the editor with a 480x640
		// input.
		shadowOf(top).receiveResult(request, Activity.RESULT_OK, null);
		assertEditorStarted(top, 480, 640);
	}

	@Test
	public void cropCancelReturnsNothing() {
		TopActivity top = top(new Intent());
		Intent request = gallery(top, Uri.fromFile(write("cancel.png", encode(halves(600, 800), Bitmap.CompressFormat.PNG))));
		Activity crop = Robolectric.buildActivity(ImageCropActivity.class, request).setup().get();
		// Cancel answers RESULT_CANCELED, and passing that to the top screen starts nothing.
		crop.findViewById(ViewIds.imagepicker_trim_cancelButton).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		shadowOf(top).receiveResult(request, shadowOf(crop).getResultCode(), null);
		assertNull(shadowOf(top).getNextStartedActivity());
	}

	@Test
	public void recreatedCropScreenClosesAsCancelled() {
		Intent request = gallery(top(new Intent()), Uri.fromFile(write("again.png", encode(halves(600, 800), Bitmap.CompressFormat.PNG))));
		ActivityController<ImageCropActivity> crop = Robolectric.buildActivity(ImageCropActivity.class, request).setup();
		// A recreated crop screen finishes at once and answers RESULT_CANCELED.
		crop.recreate();
		assertTrue(crop.get().isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop.get()).getResultCode());
	}

	@Test
	public void topRecreatedDuringCropStillOpensEditor() {
		ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, new Intent()).setup();
		gallery(top.get(), Uri.fromFile(write("recreated.png", encode(halves(600, 800), Bitmap.CompressFormat.PNG))));
		// recreate replaces the top screen; the crop's answer is given straight to the new
		// instance.
		top.recreate();
		// 4: the crop screen's request code, answered to the new top screen
		shadowOf(top.get()).callOnActivityResult(4, Activity.RESULT_OK, null);
		assertEditorStarted(top.get(), 480, 640);
	}

	@Test
	public void pickModeReturnsEditorPictureToCaller() {
		// Messenger's reply flow asks for a picture by action and category alone.
		Intent asked = new Intent(Intent.ACTION_PICK).addCategory("com.facebook.orca.category.PLATFORM_THREAD_20150314");
		// The manifest must route an ACTION_PICK with this category alone to TopActivity.
		ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(asked, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
		assertEquals(TopActivity.class.getName(), found.name);
		// The class is set on the intent so TopActivity is started with exactly that request.
		TopActivity top = top(asked.setClassName(found.packageName, found.name));
		// The source dialog is up at once, without a tap on Start.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Intent request = gallery(top, Uri.fromFile(write("pick.png", encode(halves(600, 800), Bitmap.CompressFormat.PNG))));
		Activity crop = Robolectric.buildActivity(ImageCropActivity.class, request).setup().get();
		idle();
		crop.findViewById(ViewIds.imagepicker_trim_trimButton).performClick();
		shadowOf(top).receiveResult(request, Activity.RESULT_OK, null);
		// In pick mode the editor is started with ACTION_PICK, so its answer comes back to the top
		// screen.
		Intent editor = shadowOf(top).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, editor.getAction());

		Uri picture = Uri.parse("file:///cache/image.jpg");
		// The editor's uri and type reach the original caller as the top screen's RESULT_OK data,
		// and the top screen finishes.
		shadowOf(top).receiveResult(editor, Activity.RESULT_OK, PickerIntents.buildIntent(picture, "image/jpeg"));
		assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
		assertEquals(picture, shadowOf(top).getResultIntent().getData());
		assertTrue(top.isFinishing());
	}

	/** A gallery that knows each picture's orientation, as the media store does. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[]{"orientation"});
			cursor.addRow(new Object[]{90});
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static TopActivity top(Intent intent) {
		// setup() runs create through resume, so the Start button can be clicked at once.
		return Robolectric.buildActivity(TopActivity.class, intent).setup().get();
	}

	/** Picks an item of the image-source dialog; returns the request it starts. */
	private static Intent source(TopActivity top, int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Uses the dialog already showing, as in pick mode, and taps Start only when none is up.
		if (dialog == null || !dialog.isShowing()) {
			top.findViewById(ViewIds.button_start).performClick();
		}
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		return shadowOf(top).getNextStartedActivity();
	}

	/** Answers the gallery chooser with the uri; returns the crop screen request. */
	private static Intent gallery(TopActivity top, Uri uri) {
		Intent chooser = source(top, 1);
		// The chooser is answered with the uri as data; the crop request that follows must ask for
		// 480x640.
		shadowOf(top).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
		Intent crop = shadowOf(top).getNextStartedActivity();
		assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
		assertArrayEquals(new int[]{480, 640}, crop.getIntArrayExtra("ASPECT_X_Y"));
		return crop;
	}

	private static Bitmap cropSource(Intent crop) {
		// The bitmap the top screen attached to the crop request: the decoded and turned source
		// before cropping.
		return ((BitmapReference) crop.getParcelableExtra("BITMAP_REFERENCE")).getBitmap(false);
	}

	/** Checks that the editor was opened, and the size of the base image it gets. */
	private static void assertEditorStarted(TopActivity top, int width, int height) {
		Intent editor = shadowOf(top).getNextStartedActivity();
		assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
		// The editor's base image is read from the first file ending in _input.png under builder
		// in the external cache.
		File[] inputs = new File(top.getExternalCacheDir(), "builder").listFiles((dir, name) -> name.endsWith("_input.png"));
		Bitmap base = BitmapFactory.decodeFile(inputs[0].getPath());
		assertEquals(width, base.getWidth());
		assertEquals(height, base.getHeight());
	}

	private static Camera openPreview(CameraActivity camera) {
		CameraPreview preview = (CameraPreview) ((ViewGroup) camera.findViewById(ViewIds.camera_frame)).getChildAt(0);
		// The preview's surface callbacks are driven by hand with a 640x480 size, which opens the
		// camera; the camera field is null when no camera could be opened.
		preview.surfaceCreated(preview.getHolder());
		preview.surfaceChanged(preview.getHolder(), 0, 640, 480);
		return preview.camera;
	}

	/** Presses the shutter, holds the device steady until it focuses, and hands over one frame. */
	private static void shoot(CameraActivity camera, Camera device, Runnable steady) {
		// The shutter is pressed first; each poll then sends the steady reading until autofocus is
		// requested. Focus succeeds, one 640x480 NV21 frame is delivered, and the wait ends once
		// the confirm view is visible.
		camera.findViewById(ViewIds.iconShutter).performClick();
		waitFor(() -> {
			steady.run();
			return shadowOf(device).hasRequestedAutoFocus();
		});
		shadowOf(device).invokeAutoFocusCallback(true, device);
		shadowOf(device).invokePreviewCallback(nv21(640, 480));
		waitFor(() -> camera.findViewById(ViewIds.confirmView).getVisibility() == View.VISIBLE);
	}

	private static void drag(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Down, move by dx,dy, then up, 10 ms apart; idle afterwards lets the view's updates
		// apply.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle();
	}

	private static float[] screen(CropImageView view, float x, float y) {
		float[] p = {x, y};
		// Maps a point in image pixels to view coordinates through the image matrix.
		new Matrix(view.getImageMatrix()).mapPoints(p);
		return p;
	}

	private static void waitFor(BooleanSupplier done) {
		// Like EditorTest.waitFor but with a 10-second limit and 10 ms steps; it idles through the
		// main looper's shadow and turns an interrupt into AssertionError.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Red left half, blue right half. */
	private static Bitmap halves(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		Canvas canvas = new Canvas(bitmap);
		// Red is painted only inside a clip of the left half; for an odd width the middle column
		// stays blue.
		canvas.clipRect(0, 0, width / 2, height);
		canvas.drawColor(Color.RED);
		return bitmap;
	}

	private static boolean isRed(int pixel) {
		// Loose bounds, so JPEG compression noise still counts as red.
		return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
	}

	/** An NV21 frame, bright on the left half, dark on the right. */
	private static byte[] nv21(int width, int height) {
		// NV21 holds width*height luma bytes followed by width*height/2 chroma bytes; for 640x480
		// that is 307200 + 153600 = 460800. All bytes start at 128 (neutral chroma), and each luma
		// row gets 235 on its left half and 16 on its right.
		byte[] frame = new byte[width * height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < height; y++) {
			java.util.Arrays.fill(frame, y * width, y * width + width / 2, (byte) 235);
			java.util.Arrays.fill(frame, y * width + width / 2, (y + 1) * width, (byte) 16);
		}
		return frame;
	}

	private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 95 applies to JPEG; PNG is lossless and ignores it.
		bitmap.compress(format, 95, out);
		return out.toByteArray();
	}

	private static File write(String name, byte[] bytes) {
		// Writes into the app cache directory; any IO error fails the test as an AssertionError.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bytes);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		return file;
	}
}
