// Stand-in for Google Mobile Ads' AdRequest: the (here empty) targeting of one ad request, made
// with AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    private AdRequest() {
    }
}
