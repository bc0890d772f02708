// Stand-in for the Flurry ads type passed to FlurryAdListener.shouldDisplayAd; this stand-in never
// serves an ad, so it names no kinds.
package com.flurry.android;

public enum FlurryAdType {
}
