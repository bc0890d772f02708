/*
 * Implements every listener callback as a no-op; the controller uses it when the ad has no
 * listener, so callbacks need no null checks.
 */
package com.ads.app.interstitial;

class EmptyInterstitialListener implements InterstitialListener {

    @Override
    public void onAdLoaded(Interstitial ad) {
    }

    @Override
    public void onAdFailed(Interstitial ad, AdError error) {
    }

    @Override
    public void onAdDismissed(Interstitial ad) {
    }

    @Override
    public void onAdClicked(Interstitial ad) {
    }

    @Override
    public void onAdShown(Interstitial ad) {
    }

}
