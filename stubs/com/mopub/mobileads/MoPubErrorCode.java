// Stand-in for the MoPub SDK's MoPubErrorCode: the failure reasons handed to ad listeners.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NETWORK_NO_FILL,
    INTERNAL_ERROR,
    ADAPTER_CONFIGURATION_ERROR,
    UNSPECIFIED
}
