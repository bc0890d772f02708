// Stand-in for part of the embedded video-ad SDK: status values sent with API requests.
package com.app.host.base;

public final class StatusKeys {

    public static final String INSTALL_STATUS = "install";

    private StatusKeys() {}
}
