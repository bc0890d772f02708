/*
 * Install button for the video player. A click passes a node with the paused flag set to the
 * owner's session click handler, then records a tracking click with the ad, placement and touch
 * position.
 */
package com.ads.sdk.view;

import android.content.Context;
import android.view.MotionEvent;

class ClickInstallButton extends InstallButton {
	final VideoPlayerView owner;
	
	ClickInstallButton(VideoPlayerView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected void onClicked(MotionEvent motionEvent) {
		com.ads.sdk.util.ConfigNode eventStructure = com.ads.sdk.util.NodeBuilder.build(
				com.ads.sdk.util.NodeBuilder.entry("paused", 1));
		owner.session.handleClick(null, eventStructure);
		// Touch coordinates are rounded to whole pixels for tracking.
		com.ads.sdk.tracking.Tracker.trackClick("install-button",
				owner.session.adId, owner.session.placementId, Math.round(motionEvent.getX()),
				Math.round(motionEvent.getY()));
	}
}
