/*
 * Drives the editor's text and decoration screens under Robolectric and judges each change by
 * counting pixels that differ in the editor image afterwards. All shared state lives in the
 * EditorTest instance `e`: the editor controller, plus the intent and request code of the last
 * child opened. Each test therefore calls e.startEditor() first. It then opens a child with
 * textEditor, e.open or e.decorate, acts on it, and returns with e.backToEditor before reading the
 * shown bitmap. A change counts only above 1000 differing pixels, so a few shifted pixels do not
 * pass as an edit.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.EditorTest.clickCell;
import static app.EditorTest.copy;
import static app.EditorTest.differing;
import static app.EditorTest.menu;
import static app.EditorTest.shown;
import static app.EditorTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;

import com.app.resources.ImageRecipe;
import com.app.resources.ResourceLookup;
import com.app.resources.Side;
import com.app.resources.TextLayouter;
import com.app.resources.ViewIds;
import com.beldarex.PhrasePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** Stock phrases, free text and decoration (tone, background area, background picture), each seen in the composite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDecorateTest {
	/**
	 * Used only for its helpers and fields: startEditor and open fill the editor controller and
	 * requestCode that backToEditor later reads, so one instance must serve a whole test.
	 */
	final EditorTest e = new EditorTest();

	/** Opens the text editor from the overlay menu: item 1 stock phrases, item 2 free text. */
	OverlayTextEditorActivity textEditor(int item) {
		// Clicking the item starts the text screen; e.open then asserts OverlayTextEditorActivity
		// was the next started screen, stops the editor and sets the new screen up through resume.
		shadowOf(menu()).clickOnItem(item);
		return e.open(e.editor, OverlayTextEditorActivity.class).get();
	}

	/** Top text: the phrase picker; picks in the English tab when asked. */
	static ListView phraseList(OverlayTextEditorActivity text, boolean english) {
		text.findViewById(ViewIds.button_top).performClick();
		// Idling lets the picker's posted work run, so the list exists before findViewById looks
		// for it.
		ShadowLooper.idleMainLooper();
		if (english) {
			// Robolectric's TabHost keeps no tab views to click: choose the tab as a click would
			((TabHost) text.findViewById(android.R.id.tabhost)).setCurrentTabByTag("en");
			ShadowLooper.idleMainLooper();
		}
		// With english false the tab is left as the picker has it, which is how the tests see
		// whether a tab choice was remembered.
		return (ListView) text.findViewById(android.R.id.list);
	}

	/**
	 * Counts overlay pixels whose alpha is above zero, that is, pixels where text was drawn; 0
	 * means a fully transparent overlay. The overlay ImageView must hold a BitmapDrawable or the
	 * cast throws.
	 */
	static int inked(OverlayTextEditorActivity text) {
		Bitmap overlay = ((BitmapDrawable) ((ImageView) text.findViewById(ViewIds.overlayImageView)).getDrawable()).getBitmap();
		int n = 0;
		for (int y = 0; y < overlay.getHeight(); y++) {
			for (int x = 0; x < overlay.getWidth(); x++) {
				n += Color.alpha(overlay.getPixel(x, y)) > 0 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void stockPhraseChangesComposite() {
		// copy takes a snapshot, so the later comparison does not depend on whether the editor
		// draws into the same bitmap object again.
		Bitmap comic = copy(shown(e.startEditor()));
		OverlayTextEditorActivity text = textEditor(1);
		// Matching is on item text, so this only works while the English tab lists this phrase.
		shadowOf(phraseList(text, true)).clickFirstItemContainingText("Good morning!");
		ShadowLooper.idleMainLooper();
		// Done finishes the text screen; the recipe holds the phrase only after backToEditor has
		// delivered the result.
		text.findViewById(ViewIds.done).performClick();
		e.backToEditor(text);
		assertEquals("Good morning!", ImageRecipe.getInstance().getTexts()[0]);
		assertTrue(differing(comic, shown(e.editor.get())) > 1000);
	}

	@Test
	public void phrasePickerRemembersTabBackKeepsTextClearEmptiesIt() {
		e.startEditor();
		OverlayTextEditorActivity text = textEditor(1);
		shadowOf(phraseList(text, true)).clickFirstItemContainingText("Thank you!");
		ShadowLooper.idleMainLooper();
		// The ink count of this phrase is kept so that the back step can be checked against the
		// same number.
		int ink = inked(text);
		assertTrue(ink > 0);
		// the English tab is remembered; back keeps the text
		assertTrue(shadowOf(phraseList(text, false)).findIndexOfItemContainingText("Thank you!") >= 0);
		// Back leaves the picker; an equal ink count afterwards shows the picked text was kept.
		text.findViewById(ViewIds.back).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(ink, inked(text));
		// The picker is opened again before clear is pressed.
		phraseList(text, false);
		text.findViewById(ViewIds.clear).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, inked(text));
	}

	@Test
	public void singleModePickerShowsItsList() {
		e.startEditor();
		OverlayTextEditorActivity text = textEditor(1);
		// A picker given a single mode (1) must still show its list.
		text.presentStockPhrasePickerFragment(PhrasePickerFragment.argumentsForModes(new int[]{1}), null);
		ShadowLooper.idleMainLooper();
		assertTrue(text.findViewById(android.R.id.list).isShown());
	}

	@Test
	public void freeTextChangesComposite() {
		Bitmap comic = copy(shown(e.startEditor()));
		OverlayTextEditorActivity text = textEditor(2);
		typeTopText(text, "Hello!", AlertDialog.BUTTON_POSITIVE);
		// The second text is typed but dismissed with the negative button, so getTexts()[0] must
		// stay "Hello!".
		typeTopText(text, "Bye", AlertDialog.BUTTON_NEGATIVE);
		text.findViewById(ViewIds.done).performClick();
		e.backToEditor(text);
		assertEquals("Hello!", ImageRecipe.getInstance().getTexts()[0]);
		assertTrue(differing(comic, shown(e.editor.get())) > 1000);
	}

	/**
	 * Presses the top button, which brings up an AlertDialog holding an EditText, types the value
	 * and presses the given button. Idling afterwards lets the click handler finish before the
	 * caller looks at the result.
	 */
	static void typeTopText(OverlayTextEditorActivity text, String value, int button) {
		text.findViewById(ViewIds.button_top).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(ViewIds.edit_text)).setText(value);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void toneChangesComposite() {
		e.startEditor();
		// A stamp is placed first, because the decorate button exists only in the editor preview.
		Bitmap before = e.toEditorPreview();
		ImagePickerActivity picker = e.decorate(0).get();
		// clickCell waits until the grid holds more than 5 children, then taps the sixth cell's
		// button.
		clickCell(picker, 5);
		e.backToEditor(picker);
		assertTrue(differing(before, shown(e.editor.get())) > 1000);
	}

	/** The bottom caption sits at the foot of the bottom margin box: 20,40 to 450,620 on 480x640. */
	@Test
	public void bottomCaptionSitsInBottomMargins() {
		ResourceLookup.setInstance(new ResourceLookup(RuntimeEnvironment.getApplication()));
		// The recipe is built with a null photo, since only its margins and the layouter are
		// needed.
		ImageRecipe recipe = ImageRecipe.create(RuntimeEnvironment.getApplication(), null);
		RectF box = new RectF(0, 0, 480, 640);
		recipe.getBottomMargins().applyTo(box);
		// A 480x640 box becomes 20,40 to 450,620: the margins cut 20 left, 40 top, 30 right
		// (480-450) and 20 bottom (640-620).
		assertEquals(new RectF(20, 40, 450, 620), box);
		TextLayouter layouter = new TextLayouter(recipe);
		Bitmap drawn = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
		// "gy" has descenders, so its lowest ink row marks the true foot of the caption.
		layouter.drawLabel(new Canvas(drawn), layouter.getLabel(null, "gy", Side.Bottom));
		// Each row with any inked pixel overwrites lowest, leaving the last such row; -1 stays if
		// nothing is drawn and fails the check.
		int lowest = -1;
		for (int y = 0; y < drawn.getHeight(); y++) {
			for (int x = 0; x < drawn.getWidth(); x++) {
				lowest = Color.alpha(drawn.getPixel(x, y)) > 0 ? y : lowest;
			}
		}
		// The lowest row must be 601..619: inside the box's bottom edge at 620 and within 20 rows
		// of it.
		assertTrue("lowest ink row " + lowest, lowest > 600 && lowest < 620);
	}

	/** Taps the mask grid's cell for the key once its mask is built. */
	static void pickMask(ImagePickerActivity picker, String key) {
		// Masks are built asynchronously and getMask is null until then, so waitFor idles the
		// looper until this one exists.
		waitFor(() -> ImageRecipe.getInstance().getMaskBuilder().getMask(key) != null);
		// The key's index in getLayerKeys is taken as its cell in the grid.
		clickCell(picker, Arrays.asList(ImageRecipe.getInstance().getMaskBuilder().getLayerKeys()).indexOf(key));
		ShadowLooper.idleMainLooper();
	}

	/** Background: the mask grid (area), then the picture grid. */
	Bitmap decorateBackground(String maskKey, int background) {
		// Decorate item 1 opens the mask grid; once a mask is tapped, the same picker shows the
		// picture grid, where cell `background` is tapped.
		ImagePickerActivity picker = e.decorate(1).get();
		pickMask(picker, maskKey);
		clickCell(picker, background);
		e.backToEditor(picker);
		return copy(shown(e.editor.get()));
	}

	@Test
	public void backgroundAreaChangesComposite() {
		e.startEditor();
		Bitmap plain = e.toEditorPreview();
		Bitmap before = decorateBackground("black.high", 0);
		assertTrue(differing(plain, before) > 1000);
		// now the list offers the area (mask grid) and the picture
		ImagePickerActivity picker = e.decorate(1).get();
		pickMask(picker, "white.high");
		e.backToEditor(picker);
		assertTrue(differing(before, shown(e.editor.get())) > 1000);
	}

	/** Waits until every cell of the mask grid shows its mask: its loading wheel is gone. */
	static void waitForMasks(ImagePickerActivity picker) {
		// The grid must hold exactly 9 children, each with its wheelView GONE. Because built
		// starts false when the count differs, the &= loop cannot turn it true.
		GridView grid = (GridView) picker.findViewById(ViewIds.gridView);
		waitFor(() -> {
			boolean built = grid.getChildCount() == 9;
			for (int i = 0; i < grid.getChildCount(); i++) {
				built &= grid.getChildAt(i).findViewById(ViewIds.wheelView).getVisibility() == View.GONE;
			}
			return built;
		});
	}

	@Test
	public void turnedMaskGridStillFills() {
		e.startEditor();
		e.toEditorPreview();
		ActivityController<ImagePickerActivity> picker = e.decorate(1);
		// recreate rebuilds the picker as on a configuration change; the new instance must fill
		// the grid again.
		picker.recreate();
		waitForMasks(picker.get());
	}

	@Test
	public void maskGridFillsAfterReturningToIt() {
		e.startEditor();
		e.toEditorPreview();
		// The picker is stopped and then brought back; mask building must go on so every cell
		// fills.
		ActivityController<ImagePickerActivity> picker = e.decorate(1).pause().stop();
		picker.restart().resume();
		waitForMasks(picker.get());
	}

	@Test
	public void backgroundImageChangesComposite() {
		e.startEditor();
		e.toEditorPreview();
		Bitmap before = decorateBackground("black.high", 0);
		// Decorate item 2 opens the picture grid once an area is set; cell 1 differs from picture
		// 0 used before.
		ImagePickerActivity picker = e.decorate(2).get();
		clickCell(picker, 1);
		e.backToEditor(picker);
		assertTrue(differing(before, shown(e.editor.get())) > 1000);
	}
}
