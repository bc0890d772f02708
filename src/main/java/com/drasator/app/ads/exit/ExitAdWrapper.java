/*
 * Wraps a library ad as an exit ad. show loads the ad and reports received or failed to the
 * listener, passing this wrapper rather than the inner ad. showWithChoice displays the ad and
 * reports Unknown when it closes, because the wrapper cannot tell what the user chose.
 */
package com.drasator.app.ads.exit;

import android.app.Activity;
import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdLoadListener;
import com.c.a.a.ads.AdShowListener;

public class ExitAdWrapper implements ExitAd {
	Ad source;

	public ExitAdWrapper(Ad ad) {
		this.source = ad;
	}

	@Override
	public boolean isReady() {
		return source.isReady();
	}

	@Override
	public boolean show(Activity activity, final ExitAdListener listener) {
		boolean suc = source.load(activity, new AdLoadListener() {

			@Override
			public void onAdReceived(Ad ad) {
				listener.onAdReceived(ExitAdWrapper.this);
			}

			@Override
			public void onAdFailed(Ad ad) {
				listener.onAdFailed(ExitAdWrapper.this);
			}
		});

		return suc;
	}

	@Override
	public boolean showWithChoice(Activity activity, final ExitChoiceListener choice) {
		boolean suc = source.show(activity, new AdShowListener() {

			@Override
			public void onAdClosed(Ad ad) {
				// In ExitGuard, Unknown leads to the confirmation dialog.
				choice.onChoice(ExitAdWrapper.this, ExitChoice.Unknown);
			}

			@Override
			public void onLeftApplication(Ad ad) {
			}
		});

		return suc;
	}

	@Override
	public void release() {
		// Destroying only once and then clearing the reference makes repeated release calls
		// harmless.
		if(source != null) {
			source.destroy();
			source = null;
		}
	}

}
