/*
 * Supplies FileSaver with the bitmap as PNG bytes. getStream writes image.png to the ImageRecipe
 * disk cache and opens it, returning null if the file cannot be opened. setStream closes whatever
 * stream it receives and ignores close errors.
 */
package app;

import android.graphics.Bitmap;

import com.c.a.m.a.storage.StreamHolder;
import com.app.resources.ImageRecipe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class SaveStreamHolder implements StreamHolder {
    final EditorActivity activity;
    private final Bitmap bitmap;

    SaveStreamHolder(EditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public InputStream getStream() {
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100 here.
        File file = ImageRecipe.getInstance().getDiskCache().save("image.png", this.bitmap, Bitmap.CompressFormat.PNG, 100);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
        }
        return fileInputStream;
    }

    @Override
    public void setStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
        }
    }
}
