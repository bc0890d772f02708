// Stand-in for part of the embedded video-ad SDK: the host framework kind.
package com.app.host;

public enum FrameworkType {
    CBFrameworkUnity
}
