// Stand-in for part of the embedded video-ad SDK: a queued request with its payload.
package com.app.host;

public class RequestHolder {

    private final Object payload;
    private final Runnable action;

    public RequestHolder(Object payload, Runnable action) {
        this.payload = payload;
        this.action = action;
    }

    public Object getPayload() {
        return payload;
    }

    public void execute() {
        action.run();
    }
}
