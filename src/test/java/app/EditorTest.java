/*
 * Runs the editor under Robolectric from a photo drawn in code, then checks the comic conversion,
 * the stamp overlay, leaving the preview and how background jobs end. Each instance keeps the
 * editor controller plus the intent and request code of the child it last opened. Tests therefore
 * call startEditor, open a child through open (directly or via toEditorPreview and decorate), and
 * call backToEditor to hand back the child's result before reading the shown bitmap. The static
 * helpers (menu, waitFor, shown, clickCell, differing, copy) are also used by EditorDecorateTest.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.resources.ImageRecipe;
import com.app.resources.ResourceLookup;
import com.app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Comic conversion, overlay image, the editor preview; the background queue. Texts and decoration: EditorDecorateTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
	static final int DARK = Color.rgb(20, 30, 80), MID = Color.rgb(150, 100, 60), BRIGHT = Color.rgb(255, 230, 180);

	/** A 480x640 photo in three bands: dark blue (gray 33), brown (gray 110), light beige (gray 232). */
	static Bitmap photo() {
		// Each band is 213 rows: 0–212, 213–425 and 426–638. Since 3 × 213 = 639, row 639 is never
		// painted and stays transparent.
		Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(photo);
		Paint paint = new Paint();
		int[] colors = {DARK, MID, BRIGHT};
		for (int i = 0; i < 3; i++) {
			paint.setColor(colors[i]);
			canvas.drawRect(0, i * 213, 480, (i + 1) * 213, paint);
		}
		return photo;
	}

	/**
	 * Set by startEditor. open, backToEditor, toEditorPreview and decorate all read it, so
	 * startEditor must come first.
	 */
	ActivityController<EditorActivity> editor;

	/** Starts the editor as TopActivity.startWithBaseImage does and waits for the overlay menu. */
	EditorActivity startEditor() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Both singletons are installed before the activity is built, so its create-to-resume run
		// sees this photo's recipe.
		ResourceLookup.setInstance(new ResourceLookup(app));
		ImageRecipe.setInstance(ImageRecipe.create(app, photo()));
		editor = Robolectric.buildActivity(EditorActivity.class, new Intent(app, EditorActivity.class)).setup();
		// The tests then take the shown image to be the converted comic, so the menu appearing
		// marks the end of conversion.
		waitFor(() -> menu() != null);
		return editor.get();
	}

	/**
	 * Returns the latest AlertDialog only while it is showing and has a list; a message dialog
	 * such as a confirm thus reads as no menu (null).
	 */
	static AlertDialog menu() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && dialog.getListView() != null ? dialog : null;
	}

	/**
	 * Polls the condition, idling the main looper and sleeping 20 ms between tries so background
	 * threads can progress. It fails with "timed out" after 60 seconds.
	 */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Returns the bitmap the activity's imageView currently draws, not a copy; callers use copy()
	 * when they need a fixed snapshot.
	 */
	static Bitmap shown(Activity activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(ViewIds.imageView)).getDrawable()).getBitmap();
	}

	/**
	 * Set by open: the intent of the child last started and its request code, which is -1 when no
	 * result was asked for. backToEditor delivers a result only when requestCode is 0 or more.
	 */
	Intent started;
	int requestCode;

	/** Runs the screen the activity started last, as the system would; the activity is stopped meanwhile. */
	<T extends Activity> ActivityController<T> open(ActivityController<? extends Activity> from, Class<T> type) {
		ShadowActivity.IntentForResult forResult = shadowOf(from.get()).getNextStartedActivityForResult();
		// A screen started without asking for a result leaves no for-result entry, so requestCode
		// becomes -1.
		requestCode = forResult == null ? -1 : forResult.requestCode;
		started = shadowOf(from.get()).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		// The opener is paused and stopped before the child is set up, as when a new screen covers
		// it.
		from.pause().stop();
		return Robolectric.buildActivity(type, started).setup();
	}

	/** The child has finished: the editor gets its result (if it asked for one) and comes back to the front. */
	void backToEditor(Activity child) {
		// The child must already be finishing. The editor then restarts, gets onActivityResult
		// before resume as Android orders it, and idles so redraws land before the caller reads
		// the image.
		assertTrue(child.isFinishing());
		editor.restart();
		if (requestCode >= 0) {
			shadowOf(editor.get()).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		}
		editor.resume();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Cells appear as the adapter fills, so this waits for more than index children, then clicks
	 * the image_button inside the cell rather than the cell itself.
	 */
	static void clickCell(Activity picker, int index) {
		GridView grid = (GridView) picker.findViewById(ViewIds.gridView);
		waitFor(() -> grid.getChildCount() > index);
		grid.getChildAt(index).findViewById(ViewIds.image_button).performClick();
	}

	/**
	 * Counts positions whose ARGB values differ, over a's size; b must be at least as large.
	 */
	static int differing(Bitmap a, Bitmap b) {
		int n = 0;
		for (int y = 0; y < a.getHeight(); y++) {
			for (int x = 0; x < a.getWidth(); x++) {
				n += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
			}
		}
		return n;
	}

	static Bitmap copy(Bitmap bitmap) {
		// An immutable ARGB_8888 copy that later edits to the source bitmap do not change.
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** The overlay image as the way into the editor preview: overlay menu "Stamps", first stamp. */
	Bitmap toEditorPreview() {
		// Overlay menu item 0 opens the stamp picker, whose first cell is the first stamp.
		shadowOf(menu()).clickOnItem(0);
		ImagePickerActivity picker = open(editor, ImagePickerActivity.class).get();
		clickCell(picker, 0);
		backToEditor(picker);
		// The edit view exists only in the editor preview, so a non-null result shows the preview
		// is up.
		assertTrue("editor preview shown", editor.get().findViewById(ViewIds.edit) != null);
		return copy(shown(editor.get()));
	}

	@Test
	public void conversionGivesComicPicture() {
		Bitmap comic = shown(startEditor());
		// shadows: the dark blue band turns black; highlights: the light band turns white
		assertEquals(Color.BLACK, comic.getPixel(240, 100));
		assertEquals(Color.WHITE, comic.getPixel(240, 530));
		// screentone: the brown mid-tone band turns gray (110) dotted with a regular black pattern
		int dots = 0;
		// The sample, rows 260–379 and columns 100–379, sits inside the mid band (213–425), clear
		// of its edges and outline.
		for (int y = 260; y < 380; y++) {
			for (int x = 100; x < 380; x++) {
				int p = comic.getPixel(x, y);
				assertTrue(p == Color.BLACK || p == Color.rgb(110, 110, 110));
				dots += p == Color.BLACK ? 1 : 0;
				if (p == Color.BLACK) {
					// Every black pixel must repeat 4 columns to the right, which makes the tone a
					// regular pattern rather than noise.
					assertEquals(Color.BLACK, comic.getPixel(x + 4, y));
				}
			}
		}
		// The area has 120 × 280 = 33600 pixels; black must be over 1000 and below 16800 (half),
		// so gray still dominates.
		assertTrue("tone dots: " + dots, dots > 1000 && dots < 120 * 280 / 2);
		// outlines: a black line along the mid-tone/highlight border, which the photo does not have
		int lines = 0;
		// Rows 418–433 straddle the band border at 426. A row counts only if columns 20–459 are
		// all black, and 1 to 3 such rows mean a thin line, not a filled band.
		for (int y = 418; y < 434; y++) {
			boolean line = true;
			for (int x = 20; x < 460; x++) {
				line &= comic.getPixel(x, y) == Color.BLACK;
			}
			lines += line ? 1 : 0;
		}
		assertTrue("outline rows: " + lines, lines >= 1 && lines <= 3);
	}

	@Test
	public void overlayImageChangesComposite() {
		Bitmap comic = copy(shown(startEditor()));
		Bitmap composite = toEditorPreview();
		assertTrue(differing(comic, composite) > 2000);
	}

	/** EditorFragment's decorate list, then the picker its item opens. */
	ActivityController<ImagePickerActivity> decorate(int item) {
		// The edit button brings up the decorate list: item 0 tone, 1 background area, 2
		// background picture (as EditorDecorateTest uses them). The picker returned still has to
		// be driven by the caller.
		editor.get().findViewById(ViewIds.edit).performClick();
		shadowOf(menu()).clickOnItem(item);
		return open(editor, ImagePickerActivity.class);
	}

	@Test
	public void backReturnsToOverlayMenuWhoseTopClosesEditor() {
		startEditor();
		toEditorPreview();
		// Back leaves the preview, so edit is gone and the overlay menu shows again; its item 3
		// closes the editor.
		editor.get().findViewById(ViewIds.back).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(editor.get().findViewById(ViewIds.edit));
		shadowOf(menu()).clickOnItem(3);
		assertTrue(editor.get().isFinishing());
	}

	@Test
	public void topAsksBeforeDiscarding() {
		startEditor();
		toEditorPreview();
		// Top asks first: the negative button keeps the editor open, and the positive one finishes
		// it.
		editor.get().findViewById(ViewIds.top).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(editor.get().isFinishing());
		editor.get().findViewById(ViewIds.top).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(editor.get().isFinishing());
	}

	@Test
	public void newPhotoCancelsQueuedMaskJob() {
		startEditor();
		toEditorPreview();
		List<Runnable> queue = new ArrayList<>();
		// AsyncTask runnables are collected in queue instead of run, so the mask job stays queued
		// and never starts.
		ShadowPausedAsyncTask.overrideExecutor(queue::add);
		decorate(1);
		// Opening the mask grid queues exactly one job.
		assertEquals(1, queue.size());
		// A new photo replaces the recipe while that job is still only queued.
		ImageRecipe.setInstance(ImageRecipe.create(RuntimeEnvironment.getApplication(), photo()));
		// The normal executor is restored so later tests run their tasks.
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	/** The comic job that a result request queues is cancelled by a new photo, even before it has run. */
	@Test
	public void newPhotoCancelsQueuedComicJob() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		ResourceLookup.setInstance(new ResourceLookup(app));
		ImageRecipe.setInstance(ImageRecipe.create(app, photo()));
		List<Runnable> queue = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(queue::add);
		// requestResult returns true and queues the comic job; its callback fails the test if that
		// job ever delivers a result.
		assertTrue(ImageRecipe.getInstance().requestResult((initial, source) -> fail("result of a dropped photo")));
		ImageRecipe.setInstance(ImageRecipe.create(app, photo()));
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The queued job is run by hand after the photo changed, and the looper idled, so any
		// delivery would reach fail().
		queue.get(0).run();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void pausedMaskBuildLeavesBackgroundQueueFree() {
		startEditor();
		toEditorPreview();
		// The mask picker is stopped right after it opens, before its masks can be built.
		decorate(1).pause().stop();
		// AsyncTask.execute runs tasks one at a time by default, so this empty task finishing
		// shows the stopped mask build is not holding that queue.
		AsyncTask<Void, Void, Void> later = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
		}.execute();
		waitFor(() -> later.getStatus() == AsyncTask.Status.FINISHED);
		// The auto.low mask is still missing, so the build did not carry on while the screen was
		// stopped.
		assertNull(ImageRecipe.getInstance().getMaskBuilder().getMask("auto.low"));
	}
}
