/*
 * Request lifecycle states, kept in StateHolder and advanced by AdRequestTask.
 */
package app.ad;

/**
 * AdステートEnum
 */
public enum RequestState {
    Initialize,
    Waiting,
    Connecting,
    Downloading,
    Saving,
    CopyTemp,
    Received,
    Failed,
    Cancelling,
    Ended
}
