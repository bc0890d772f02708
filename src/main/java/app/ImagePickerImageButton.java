/*
 * An ImageButton that darkens its image while pressed by applying a translucent black color filter
 * (alpha 96 of 255), drawn SRC_OVER on top of the image, and clears that filter on release.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ImagePickerImageButton extends ImageButton {
    private int overlayColor = Color.argb(96, 0, 0, 0);
    
    private boolean highlighted;
    
    public ImagePickerImageButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImagePickerImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagePickerImageButton(final Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        
        final boolean pressed = isPressed();
        // highlighted remembers the last applied state, so the filter is set or cleared only when
        // the pressed state actually changes, not on every drawable state update.
        if(pressed != highlighted) {
            highlighted = pressed;
            
            if(highlighted) {
                setColorFilter(overlayColor, PorterDuff.Mode.SRC_OVER);
            } else {
                clearColorFilter();
            }
        }
    }
}
