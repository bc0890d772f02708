/*
 * Renders a view's window into an ARGB_8888 bitmap, writes it as a PNG under target/screens/,
 * prints the path and returns the file. The activity and dialog overloads both pass their window's
 * decor view to the private method.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a picture of an activity's window under target/screens/. */
final class Screens {
	static File save(Activity activity, String name) throws Exception {
		return save(activity.getWindow().getDecorView(), name);
	}

	/** The same for a dialog's window (e.g. a full-screen ad). */
	static File save(Dialog dialog, String name) throws Exception {
		return save(dialog.getWindow().getDecorView(), name);
	}

	private static File save(View view, String name) throws Exception {
		// Uses at least 1x1 because createBitmap rejects a zero width or height, which a view has
		// before layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
		return file;
	}
}
