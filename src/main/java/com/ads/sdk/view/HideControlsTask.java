/*
 * Posted 3000 ms after the controls appear; the non-click toggle then fades them out.
 */
package com.ads.sdk.view;

class HideControlsTask implements Runnable {
	final VideoPlayerView owner;
	
	HideControlsTask(VideoPlayerView owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.fadeControls(false);
	}

}
