package unnamed;

/** The state of a video recorder ({@link VideoRecorder}); callers switch on the ordinal. */
public enum RecorderState {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLE,
    RECORDING,
    PAUSED
}
