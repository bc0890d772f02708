/*
 * Makes the owner's video surface visible; startProgress posts it when the surface is not ready
 * yet.
 */
package com.ads.sdk.view;

import android.view.View;

class ShowPlayerTask implements Runnable {
	
	final VideoPlayerView owner;
	
	ShowPlayerTask(VideoPlayerView owner ) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.playerView.setVisibility(View.VISIBLE);
	}

}
