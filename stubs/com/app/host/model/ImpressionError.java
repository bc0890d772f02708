// Stand-in for part of the embedded video-ad SDK: reasons an impression fails to load.
package com.app.host.model;

public enum ImpressionError {
    INVALID_LOCATION
}
