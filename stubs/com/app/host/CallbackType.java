// Stand-in for part of the embedded video-ad SDK: how callbacks are delivered (no value is used in this tree).
package com.app.host;

public enum CallbackType {
}
