// Stand-in for part of the embedded video-ad SDK: the pending-request cache flushed when a session starts.
package com.app.host;

final class RequestCache {

    void flush() {
        // Nothing is ever queued in this stand-in.
    }
}
