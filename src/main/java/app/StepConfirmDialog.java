/*
 * Builds a full-screen translucent dialog that cannot be cancelled, whose content is one
 * FrameLayout on a dark backdrop; callers add their own views through getRootView.
 */
package app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StepConfirmDialog extends Dialog {

	public StepConfirmDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		FrameLayout rootView = new FrameLayout(getContext());
		rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Alpha 180 of 255 dims whatever lies behind the dialog while keeping it faintly visible.
		rootView.setBackgroundColor(Color.argb(180, 0, 0, 0));

		getWindow().setContentView(rootView);

		this.rootView = rootView;
		setCancelable(false);
	}

	private ViewGroup rootView;

	public ViewGroup getRootView() {
		return rootView;
	}
}
