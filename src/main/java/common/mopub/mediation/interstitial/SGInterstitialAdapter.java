/*
 * Adapts a third-party interstitial to MoPub's custom event contract: loadInterstitial reads the
 * "type" server extra, picks a flip type and its display options, and asks FlipRegistry for a
 * loader. It then builds an Interstitial on the calling Activity. Each callback from that ad is
 * forwarded to the MoPub listener. showInterstitial uses the ad and options stored during loading,
 * and onInvalidate cancels and drops the ad.
 */
package common.mopub.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.ads.app.interstitial.AdError;
import com.ads.app.interstitial.AdErrorCode;
import com.ads.app.interstitial.AdOptions;
import com.ads.app.interstitial.DisplayMode;
import com.ads.app.interstitial.Interstitial;
import com.ads.app.interstitial.InterstitialListener;
import com.c.a.flip.loader.FlipLoader;
import com.c.a.flip.loader.FlipType;
import com.c.a.flip.loader.registry.FlipRegistry;
import com.c.ads.loader.AdLoader;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.HashMap;
import java.util.Map;

class SGInterstitialAdapter extends CustomEventInterstitial {
	private static final String KeyAdType = "type";
	/**
	 * Shared by all instances and filled once by the static block. Backflip gets an overlay with
	 * the default hide animation, Middleflip a plain overlay, and any other type looks up null.
	 */
	private static Map<FlipType, AdOptions> showOptionsMap = new HashMap<FlipType, AdOptions>();
	static {
		AdOptions options = new AdOptions(DisplayMode.OVERLAY);
		options.hideAnimation = AdOptions.defaultAnimation;
		showOptionsMap.put(FlipType.Backflip, options);
		options = new AdOptions(DisplayMode.OVERLAY);
		showOptionsMap.put(FlipType.Middleflip, options);
	}
	
	private FlipType adType;
	private AdOptions showOptions;
	private Interstitial ad;

	private Interstitial getAd() {
		return ad;
	}

	private AdOptions getAdShowOptions() {
		return showOptions;
	}
	
	private void setupForAdType(FlipType type) {
		adType = type;
		showOptions = showOptionsMap.get(type);
	}
	
	/**
	 * Only "back" and "middle" are recognised. Any other value, including null when the extra is
	 * absent, leaves adType and showOptions unchanged, so a new instance keeps adType null and
	 * fails with a configuration error.
	 */
	private void setupForAdType(String adTypeName) {
		if ("back".equals(adTypeName)) {
			setupForAdType(FlipType.Backflip);
		} else if ("middle".equals(adTypeName)) {
			setupForAdType(FlipType.Middleflip);
		}
	}
	
	@Override
	protected void loadInterstitial(Context context, final CustomEventInterstitialListener listener, 
			Map<String, Object> localExtras, Map<String, String> serverExtras) {
		setupForAdType(serverExtras.get(KeyAdType));
		if (adType == null) {
			listener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
			return;
		}

		// A null loader means no client exists for this type, which is reported as a configuration
		// error rather than a no-fill.
		AdLoader adLoader = FlipRegistry.getInstance().createClient(context, adType);
		if (adLoader == null) {
			listener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
			return;
		}

		// Interstitial needs an Activity, so an application or service context fails here before
		// any ad object is built.
		if (!(context instanceof Activity)) {
			listener.onInterstitialFailed(MoPubErrorCode.UNSPECIFIED);
			return;
		}
		FlipLoader loader = new FlipLoader(adLoader);
		
		ad = new Interstitial((Activity) context);
		ad.setListener(new InterstitialListener() {
			@Override
			public void onAdLoaded(Interstitial ad) {
				listener.onInterstitialLoaded();
			}

			@Override
			public void onAdFailed(Interstitial ad, AdError error) {
				// Only ADVERTISEMENT_UNAVAILABLE becomes NETWORK_NO_FILL. Every other code, for
				// example a network failure, is reported to MoPub as INTERNAL_ERROR.
				boolean isADU = error.getCode() == AdErrorCode.ADVERTISEMENT_UNAVAILABLE;
				listener.onInterstitialFailed(isADU ? MoPubErrorCode.NETWORK_NO_FILL : MoPubErrorCode.INTERNAL_ERROR);
			}

			@Override
			public void onAdDismissed(Interstitial ad) {
				listener.onInterstitialDismissed();
			}

			@Override
			public void onAdClicked(Interstitial ad) {
				// A click is reported only as leaving the application, with no separate click
				// event.
				listener.onLeaveApplication();
			}

			@Override
			public void onAdShown(Interstitial ad) {
				listener.onInterstitialShown();
			}
		});
		ad.load(loader);
	}

	@Override
	protected void onInvalidate() {
		if (ad != null) {
			ad.cancel();
		}
		ad = null;
	}

	@Override
	protected void showInterstitial() {
		// Uses the ad and options stored by loadInterstitial, so it must run after a successful
		// load and before onInvalidate clears the ad.
		getAd().show(getAdShowOptions());
	}

}
