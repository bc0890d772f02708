/*
 * Adapts the single registry's current ad to the exit-ad interface. isReady and show only check
 * that a current ad exists. showWithChoice hooks the ad's dismiss and close listeners, so that
 * dismissing reports Cancel and closing reports Exit, and then shows the ad. release does nothing,
 * and the ad stays in the registry.
 */
package com.drasator.app.ads.exit;

import app.ad.AdManager;
import android.app.Activity;
import android.view.View;
import com.drasator.app.ads.registry.SingleAdRegistry;

public class AdExitSource implements ExitAd {
	private SingleAdRegistry registry;

	private AdExitSource() {
	}

	public AdExitSource(SingleAdRegistry registry) {
		this.registry = registry;
	}

	@Override
	public boolean isReady() {
		return registry.currentAd() != null;
	}

	@Override
	public boolean show(Activity activity, final ExitAdListener listener) {
		AdManager ad = registry.currentAd();
		// Nothing is loaded here, and the listener is not called.
		return ad == null ? false : true;
	}

	@Override
	public boolean showWithChoice(Activity activity, final ExitChoiceListener choice) {
		AdManager ad = registry.currentAd();
		if(ad == null) {
			return false;
		}

		View.OnClickListener onCancel = new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				choice.onChoice(AdExitSource.this, ExitChoice.Cancel);
			}
		};

		View.OnClickListener onExit = new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				choice.onChoice(AdExitSource.this, ExitChoice.Exit);
			}
		};
		ad.setDismissListener(onCancel);
		ad.setCloseListener(onExit);

		// The return value of showAd tells the caller whether the ad was presented.
		return ad.showAd(activity);
	}

	@Override
	public void release() {
	}

}
