/*
 * Holds the settings for BootChecker.check, which reads these package-private fields directly. A
 * null field means unset and receives its default there; setters return this so calls can be
 * chained.
 */
package com.sdk.app.boot;

import android.net.Uri;

public class BootConfig {
    String company;
    String platform;
    String bundleId;
    String version;
    Uri uri;
    /**
     * Boxed so that null can mark a timeout as unset.
     */
    Integer timeout;
    boolean skipNetworkCheck;

    public BootConfig() {
        platform = "android";
        skipNetworkCheck = false;
    }

    /**
     * this() runs first, but every field is then overwritten, so the copy matches other exactly,
     * including platform and skipNetworkCheck.
     */
    public BootConfig(BootConfig other) {
        this();
        company = other.company;
        platform = other.platform;
        bundleId = other.bundleId;
        version = other.version;
        uri = other.uri;
        timeout = other.timeout;
        skipNetworkCheck = other.skipNetworkCheck;
    }

    public BootConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public BootConfig setCompany(String company) {
        this.company = company;
        return this;
    }

    public BootConfig setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public BootConfig setVersion(String version) {
        this.version = version;
        return this;
    }
}
