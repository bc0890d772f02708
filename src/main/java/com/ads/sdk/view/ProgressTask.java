/*
 * Polling loop for the owner's player. While the video plays, it stores the position in the
 * session, fires the start event once, updates the progress bar and the mm:ss clock. On every run
 * it also reveals the end card's skip button once that becomes available, then reposts itself on
 * the shared handler.
 */
package com.ads.sdk.view;

import android.view.View;

class ProgressTask implements Runnable {
	private int lastSeconds;
	final VideoPlayerView owner;

	ProgressTask(VideoPlayerView owner) {
		this.owner = owner;
		this.lastSeconds = 0;
	}

	@Override
	public void run() {
		if (owner.playerView.getMediaPlayer().isPlaying()) {
			int currentTime = owner.playerView.getMediaPlayer().getCurrentPosition();
			if (currentTime > 0) {
				owner.session.currentPosition = currentTime;

				float position = owner.session.currentPosition;
				// The started flag is set right after the event, so onVideoStarted runs once per
				// session.
				if (owner.playerView.getMediaPlayer().isPlaying() && position / 1000.0f > 0.0f && !owner.session.isStarted()) {
					owner.session.onVideoStarted();
					owner.session.setStarted(true);
				}
			}

			// Progress is a fraction of the duration; for example, 15000 of 30000 ms gives 0.5.
			float progress = (float) currentTime / owner.playerView.getMediaPlayer().getDuration();
			if( owner.session.progressBarEnabled ) {
				owner.progressView.setProgress(progress);
			}
			int currentSeconds = currentTime / 1000;
			// The text changes only when the whole second changes; for example, 75400 ms gives 75
			// s, shown as 01:15.
			if (this.lastSeconds != currentSeconds) {
				lastSeconds = currentSeconds;
				int minutes = currentSeconds / 60;
				int seconds = currentSeconds % 60;
				owner.timeText.setText(String.format("%02d:%02d", minutes, seconds));
			}
		}

		// The visibility check means the skip button is shown and enabled only once, not on every
		// tick.
		EndCardManager card = owner.session.getEndCard();
		if (card.isSkipAvailable()) {
			InstallButton button = card.getSkipButton(true);
			if (button.getVisibility() == View.GONE) {
				owner.session.showButton(true, button);
				button.setEnabled(true);
			}
		}

		// Runs again every 16 ms until removed
		VideoPlayerView.handler.removeCallbacks(owner.progressTask);
		VideoPlayerView.handler.postDelayed(owner.progressTask, 16L);
	}
}
