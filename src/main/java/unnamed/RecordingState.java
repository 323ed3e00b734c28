package unnamed;

/** Where a recording stands. STARTED turns into RECORDING once the encoder's format is known. */
public enum RecordingState {
    STOPPED,
    STARTED,
    RECORDING,
    PAUSED,
    RESUMED
}
