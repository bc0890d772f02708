// Stand-in for part of the embedded video-ad SDK: base ImageView of its ad views.
package com.ads.sdk.view;

import android.content.Context;
import android.widget.ImageView;

public class BaseImageView extends ImageView {

    public BaseImageView(Context context) {
        super(context);
    }
}
