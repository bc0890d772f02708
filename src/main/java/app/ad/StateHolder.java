/*
 * Holds a session's request state behind its own lock, so main and background threads read one
 * consistent value.
 */
package app.ad;

/**
 * Bead内ステート保持
 */
class StateHolder {
    final AdSession parent;
    /** アドステート保持 */
    RequestState state;

    StateHolder(AdSession parent) {
        this.parent = parent;
        this.state = RequestState.Initialize;
    }

    public RequestState getState() {
        synchronized (this) {
            return this.state;
        }
    }

    public void setState(RequestState state) {
        synchronized (this) {
            this.state = state;
        }
    }

    /**
     * Checks and sets under one lock, so only one caller moves Initialize, Received, Failed or
     * Cancelling to Waiting and gets true; any other state returns false unchanged.
     */
    public boolean tryStartRequest() {
        synchronized (this) {
            boolean result = (state == RequestState.Initialize
                    || state == RequestState.Received
                    || state == RequestState.Failed
                    || state == RequestState.Cancelling);
            if (result) {
                this.state = RequestState.Waiting;
            }
            return result;
        }
    }
}
