package unnamed;

/**
 * The camera selection a video note binds its use cases with; the flip toggle
 * (VideoNoteActivity.recordEnabled) picks one or the other.
 */
public enum RecordMode {
    WITH_AUDIO,
    WITHOUT_AUDIO
}
