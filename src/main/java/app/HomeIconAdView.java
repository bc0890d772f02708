/*
 * Declares a subclass of ToggleableAdWebView that adds no behaviour of its own; each of its three
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

import com.c.a.adview.toggle.ToggleableAdWebView;

public class HomeIconAdView extends ToggleableAdWebView {
    public HomeIconAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    public HomeIconAdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public HomeIconAdView(final Context context, final String id) {
        super(context, id);
    }
}
