// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.model;

public enum ImpressionError {
    INVALID_LOCATION
}
