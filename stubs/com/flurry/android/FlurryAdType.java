// Stand-in for the Flurry ads type passed to FlurryAdListener.shouldDisplayAd: the kind of ad about
// to be displayed.
package com.flurry.android;

public enum FlurryAdType {
    BANNER,
    TAKEOVER
}
