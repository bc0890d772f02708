// Stand-in for the MoPub SDK's MoPubErrorCode: the failure reasons handed to ad listeners.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NETWORK_NO_FILL("No ads found."),
    INTERNAL_ERROR("Unable to serve ad due to invalid internal state."),
    ADAPTER_CONFIGURATION_ERROR("Adapter configuration error."),
    UNSPECIFIED("Unspecified error.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
