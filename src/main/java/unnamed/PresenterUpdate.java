package unnamed;

/** Recording event: the recording was resumed. */
public final class PresenterUpdate extends BaseListAdapter {
    public PresenterUpdate(Object outputOptions, Object recordingStats) {
        super(outputOptions, recordingStats);
    }
}
