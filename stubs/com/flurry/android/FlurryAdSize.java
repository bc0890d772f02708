// Stand-in for the Flurry ads size choice: where and how big a fetched ad is shown.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_BOTTOM,
    FULLSCREEN
}
