/*
 * Creates a new full-window ImageView showing the splash drawable each time getView is called.
 */
package com.c.a.a.f.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.resources.DrawableIds;

/**
 * Builds the splash screen's content: the app's splash picture filling the window.
 */
public class SplashViewBuilder {
	private final Activity activity;

	public SplashViewBuilder(Activity activity) {
		this.activity = activity;
	}

	public View getView() {
		ImageView view = new ImageView(activity);
		view.setImageResource(DrawableIds.splash);
		// CENTER_CROP scales the picture to cover the whole view and cuts off what overflows, so
		// no bars show.
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}
}
