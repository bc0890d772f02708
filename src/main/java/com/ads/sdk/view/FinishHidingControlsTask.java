/*
 * Hides a VideoPlayerView's click overlay and time bar, hides the progress view when the session
 * enables it, and disables the install button.
 */
package com.ads.sdk.view;

import android.view.View;

class FinishHidingControlsTask implements Runnable {
	final VideoPlayerView owner;

	FinishHidingControlsTask(VideoPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.clickOverlay != null) {
			owner.clickOverlay.setVisibility(View.GONE);
		}
		if( owner.session.progressBarEnabled ) {
			owner.progressView.setVisibility(View.GONE);
		}
		owner.timeBar.setVisibility(View.GONE);
		if ( owner.installButton != null ) {
			owner.installButton.setEnabled(false);
		}
	}
}
