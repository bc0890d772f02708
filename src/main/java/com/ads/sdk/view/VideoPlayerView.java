/*
 * Hosts a video surface with an overlay of controls. These are an optional top bar holding the
 * click install button, built only when the session config has a video-click-button entry, and a
 * bottom bar with mm:ss text and a progress bar. Player callbacks feed duration, position,
 * completion and errors into the session and its end card. startProgress starts playback and the
 * ProgressTask loop on a shared static handler, and pausing, stopping or detaching removes that
 * loop. Taps during playback toggle the controls with fades, and shown controls hide again after 3
 * seconds through HideControlsTask.
 */
package com.ads.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Video player with its controls (time view, install button, progress bar).
 */
public final class VideoPlayerView extends RelativeLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	private static final CharSequence PLACEHOLDER_TIME = "00:00";
	ControlPanel clickOverlay;
	AdSession session;
	/**
	 * Set by markEnded; once true, neither setControlsShown nor animateControls shows the click
	 * overlay again.
	 */
	private boolean ended;
	private RelativeLayout controlsLayout;
	private Runnable hideControlsTask;
	InstallButton installButton;

	/**
	 * Holds the target state: animateControls sets it before the fade runs, and tap tracking
	 * reports it.
	 */
	private boolean controlsShown;
	VideoSurface playerView;
	/**
	 * Shared by every instance, so tasks are cancelled by object identity through removeCallbacks.
	 */
	static Handler handler;

	ControlPanel timeBar;

	/**
	 * Posted after a hiding fade, delayed by that fade's duration.
	 */
	private Runnable finishHidingControlsTask;

	TextView timeText;
	
	/**
	 * Package visible so ProgressTask can remove and repost itself through this same reference.
	 */
	Runnable progressTask;
	VideoProgressBar progressView;

	static {
		handler = com.ads.sdk.util.Util.getHandler();
	}

	/**
	 * Each instance builds its own task objects, so removeCallbacks on the shared handler cancels
	 * only this player's tasks.
	 */
	public VideoPlayerView(final Context context, AdSession session) {
		super(context);
		controlsShown = false;
		ended = false;
		hideControlsTask = new HideControlsTask(this);
		finishHidingControlsTask = new FinishHidingControlsTask(this);
		progressTask = new ProgressTask(this);
		this.session = session;
		setupViews(context);
	}

	/**
	 * Builds the view tree: the player surface centred, then a controls container over it. The end
	 * card receives the surface before it is added.
	 */
	private void setupViews(final Context context) {
		com.ads.sdk.util.ConfigNode configNode = session.getConfig();
		float scale = this.getContext().getResources().getDisplayMetrics().density;
		int densityMargin = Math.round(10f * scale);
		playerView = new VideoSurface(context);
		session.getEndCard().attachPlayer(playerView);
		LayoutParams playerViewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		playerViewLayout.addRule(CENTER_IN_PARENT);
		this.addView(playerView, playerViewLayout);

		controlsLayout = new RelativeLayout(context);
		// The top overlay and install button exist only when this node is present, which is why
		// other methods check clickOverlay and installButton for null.
		if (configNode.exists() && configNode.get("video-click-button").exists()) {
			clickOverlay = new ControlPanel(context);
			clickOverlay.setVisibility(View.GONE);

			installButton = new ClickInstallButton(this, context);
			installButton.setButtonScaleType(ImageView.ScaleType.FIT_CENTER);

			com.ads.sdk.util.LayoutScaler layoutScaler = session.layoutScaler;
			Point buttonOffset = session.getElementOffset("video-click-button");

			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Config offsets are divided by the scaler's factor; for example, an x offset of 40 at
			// scale 2 gives a 20 px left margin.
			buttonParams.leftMargin = Math.round(buttonOffset.x / layoutScaler.getScale());
			buttonParams.topMargin = Math.round(buttonOffset.y / layoutScaler.getScale());
			session.applyElementSize(buttonParams, layoutScaler, 1.0f);
			installButton.applyScaler(layoutScaler);

			clickOverlay.addView(installButton, buttonParams);
			// The overlay is the button's layout height plus 10 dp; for example, an 80 px button
			// at density 2 gives 100 px.
			LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(buttonParams.height + 10f * scale));
			overlayParams.addRule(ALIGN_PARENT_TOP);

			controlsLayout.addView(clickOverlay, overlayParams);
		}

		timeBar = new ControlPanel(context);
		timeBar.setVisibility(View.GONE);

		// The bottom bar is 32.5 dp tall, which rounds to 65 px at density 2.
		LayoutParams timeBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(32.5f * scale));
		timeBarParams.addRule(ALIGN_PARENT_BOTTOM);

		controlsLayout.addView(this.timeBar, timeBarParams);

		timeBar.setGravity(Gravity.CENTER_VERTICAL);
		timeBar.setPadding(densityMargin, densityMargin, densityMargin, densityMargin);

		timeText = new TextView(context);
		timeText.setTextColor(Color.WHITE);
		timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
		timeText.setText(VideoPlayerView.PLACEHOLDER_TIME);
		timeText.setPadding(0, 0, densityMargin, 0);
		timeText.setSingleLine();
		// Measuring the 00:00 placeholder fixes the text width, so later times of the same length
		// don't shift the progress bar.
		timeText.measure(0, 0);

		int timeTextWidth = timeText.getMeasuredWidth();

		timeText.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams timeViewParams = new LinearLayout.LayoutParams(timeTextWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		timeBar.addView(this.timeText, timeViewParams);

		progressView = new VideoProgressBar(context);
		progressView.setVisibility(View.GONE);
		LinearLayout.LayoutParams progressViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(10f * scale));
		progressViewParams.setMargins(0, com.ads.sdk.util.Util.dpToPx(1, this.getContext()), 0, 0);
		timeBar.addView(progressView, progressViewParams);
		LayoutParams controlsContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// These params are replaced by updateLayoutParams, which updateLayout calls right after.
		controlsContainerParams.addRule(ALIGN_TOP, playerView.getId());
		controlsContainerParams.addRule(ALIGN_BOTTOM, playerView.getId());
		controlsContainerParams.addRule(ALIGN_LEFT, playerView.getId());
		controlsContainerParams.addRule(ALIGN_RIGHT, playerView.getId());
		this.addView(controlsLayout, controlsContainerParams);
		updateLayout();
	}

	/**
	 * Toggles relative to the current state; clickActivated only selects the shorter 100 ms fade
	 * instead of 200 ms.
	 */
	final void fadeControls(boolean clickActivated) {
		animateControls(!controlsShown, clickActivated);
	}

	public void updateLayout() {
		boolean isPortrait = com.ads.sdk.util.Util.getScreen().isPortrait();
		updateLayoutParams(isPortrait);
	}

	public void setOverlayColor(int color) {
		if (clickOverlay != null) {
			clickOverlay.setBackgroundColor(color);
		}
		timeBar.setBackgroundColor(color);
	}

	public void setVideoUrl(String videoSource) {
		playerView.getMediaPlayer().setOnCompletionListener(this);
		playerView.getMediaPlayer().setOnErrorListener(this);
		playerView.getMediaPlayer().setOnPreparedListener(this);
		playerView.getMediaPlayer().setVideoUri(Uri.parse(videoSource));
	}

	/**
	 * Applies the state at once with no animation. Pending auto-hide and finish-hide tasks are
	 * cancelled first so a late one cannot undo it. The click overlay comes back only if the video
	 * hasn't ended.
	 */
	public void setControlsShown(boolean shown) {
		handler.removeCallbacks(hideControlsTask);
		handler.removeCallbacks(finishHidingControlsTask);

		if (shown) {
			if (!ended && clickOverlay != null) {
				clickOverlay.setVisibility(VISIBLE);
			}
			if( session.progressBarEnabled ) {
				progressView.setVisibility(VISIBLE);
			}
			timeBar.setVisibility(VISIBLE);
			if ( installButton != null ) {
				installButton.setEnabled(true);
			}
		}

		else {
			if (clickOverlay != null) {
				clickOverlay.clearAnimation();
				clickOverlay.setVisibility(GONE);
			}
			timeBar.clearAnimation();
			if( session.progressBarEnabled ) {
				progressView.setVisibility(GONE);
			}
			timeBar.setVisibility(View.GONE);
			if ( installButton != null ) {
				installButton.setEnabled(false);
			}
		}

		controlsShown = shown;
	}

	/**
	 * Returns early when controls are disabled, the session refuses toggling, or the state already
	 * matches. In both directions the bars are made visible so the fade can be seen.
	 */
	protected void animateControls(boolean shown, boolean clickActivated) {
		handler.removeCallbacks(hideControlsTask);
		handler.removeCallbacks(finishHidingControlsTask);

		if (!session.controlsEnabled || !session.canToggleControls() || shown == controlsShown) {
			return;
		}

		controlsShown = shown;

		// Fill-after keeps the end alpha, so faded-out bars stay transparent while still
		// technically visible.
		final Animation anim = controlsShown ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(clickActivated ? 100 : 200);
		anim.setFillAfter(true);

		if (!ended && clickOverlay != null) {
			clickOverlay.setVisibility(VISIBLE);
			clickOverlay.startAnimation(anim);
			if (installButton != null) {
				installButton.setEnabled(true);
			}
		}
		if( session.progressBarEnabled ) {
			progressView.setVisibility(VISIBLE);
		}
		timeBar.setVisibility(VISIBLE);
		timeBar.startAnimation(anim);

		// Shown controls start the 3000 ms auto-hide, while hidden ones schedule the finishing
		// task for the fade's length.
		if (controlsShown) {
			handler.postDelayed(hideControlsTask, 3000L);
		}
		else {
			handler.postDelayed(finishHidingControlsTask, anim.getDuration());
		}
	}

	public MediaPlayerWrapper getPlayer() {
		return playerView.getMediaPlayer();
	}

	/**
	 * Portrait uses a black background and a full-size controls container; landscape is
	 * transparent and pins the controls to the player's edges.
	 */
	public void updateLayoutParams(boolean portrait) {
		setBackgroundColor(portrait ? Color.BLACK : Color.TRANSPARENT);
		
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if( !portrait ) {
			layoutParams.addRule(ALIGN_TOP, playerView.getId());
			layoutParams.addRule(ALIGN_BOTTOM, playerView.getId());
			layoutParams.addRule(ALIGN_LEFT, playerView.getId());
			layoutParams.addRule(ALIGN_RIGHT, playerView.getId());
		}
		controlsLayout.setLayoutParams(layoutParams);
		
		if ( clickOverlay != null ) {
			clickOverlay.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			clickOverlay.requestLayout();
		}
	}

	public VideoProgressBar getProgressView() {
		return progressView;
	}

	public void setTimeVisible(boolean shown) {
		timeText.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/**
	 * After this the click overlay is not shown again by the show or fade paths.
	 */
	public void markEnded() {
		if (clickOverlay != null) {
			clickOverlay.setVisibility(View.GONE);
		}
		ended = true;
		if (installButton != null) {
			installButton.setEnabled(false);
		}
	}

	/**
	 * If the surface isn't ready, the player is shown 250 ms later, but playback and the 16 ms
	 * loop start at once. Removing progressTask first keeps a single loop running.
	 */
	public void startProgress() {
		if (!playerView.isSurfaceReady()) {
			handler.postDelayed(new ShowPlayerTask(this), 250L);
		}
		playerView.getMediaPlayer().start();
		handler.removeCallbacks(progressTask);
		handler.postDelayed(progressTask, 16L);
	}

	/**
	 * The position is saved only while playing, so a repeated pause keeps the earlier value. A
	 * visible cover view is redrawn, and the progress loop stops.
	 */
	public void pausePlayback() {
		if ( playerView.getMediaPlayer().isPlaying() ) {
			session.currentPosition = playerView.getMediaPlayer().getCurrentPosition();
			playerView.getMediaPlayer().pause();
		}
		if ( session.getEndCard().coverView.getVisibility() == View.VISIBLE ) {
			session.getEndCard().coverView.postInvalidate();
		}
		handler.removeCallbacks(progressTask);
	}

	/**
	 * Unlike pausePlayback, this calls pause even when nothing is playing and does not redraw the
	 * cover view.
	 */
	public void stopPlayback() {
		if ( playerView.getMediaPlayer().isPlaying() ) {
			session.currentPosition = playerView.getMediaPlayer().getCurrentPosition();
		}
		playerView.getMediaPlayer().pause();
		handler.removeCallbacks(progressTask);
	}
	
	/**
	 * The surface is hidden only while it isn't ready; a ready surface stays visible.
	 */
	public void hidePlayer() {
		if ( !playerView.isSurfaceReady() ) {
			playerView.setVisibility(View.GONE);
			invalidate();
		}
	}

	public boolean isPlaying() {
		return playerView.getMediaPlayer().isPlaying();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Setting the position to the full duration makes saved progress read as finished.
		session.currentPosition = playerView.getMediaPlayer().getDuration();
		if ( session.getEndCard() != null ) {
			session.getEndCard().onVideoCompleted();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(progressTask);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		session.onVideoError();
		// Returning false tells MediaPlayer the error wasn't handled here.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		session.duration = playerView.getMediaPlayer().getDuration();
		session.getEndCard().setVideoReady(true);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN during playback is consumed. It logs the tap with the state before the
		// toggle, then toggles with the short fade. Touches while paused are returned unconsumed.
		boolean consumed = false;
		if (playerView.getMediaPlayer().isPlaying()) {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				consumed = true;
				if (session != null) {
					com.ads.sdk.tracking.Tracker.trackVideoTap(session.adId, session.placementId, controlsShown);
				}
				fadeControls(true);
			}
		}

		return consumed;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (installButton != null) {
			installButton.setEnabled(enabled);
		}
		// Enabling resets the controls to hidden with no animation; disabling changes only the
		// install button.
		if( enabled ) {
			setControlsShown(false);
		} 
	}

}
