/*
 * Full-window, translucent, title-less dialog whose content is a transparent, parent-filling
 * FrameLayout that the controller fills through getContainer.
 */
package com.ads.app.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The simple container dialog for interstitial ads.
 */
public class InterstitialDialog extends Dialog {

    private ViewGroup container;

    public InterstitialDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout view = new FrameLayout(getContext());
        view
            .setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.TRANSPARENT);
        getWindow().setContentView(view);

        container = view;
        // Back presses cannot dismiss it, so the ad closes only through the controller's tap
        // handlers.
        setCancelable(false);
    }

    public ViewGroup getContainer() {
        return container;
    }

}
