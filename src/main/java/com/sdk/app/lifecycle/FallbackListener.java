package com.sdk.app.lifecycle;

/**
 * Marker interface for listeners that can also serve as the dispatcher's fallback listener.
 */
public interface FallbackListener {
}
