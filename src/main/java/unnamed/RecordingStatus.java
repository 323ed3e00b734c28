package unnamed;

/** Recording event: how a recording in progress stands now, e.g. whether its audio source is silenced. */
public final class RecordingStatus extends BaseListAdapter {
    public final boolean audioSilenced;

    public RecordingStatus(Object outputOptions, Object recordingStats, boolean audioSilenced) {
        super(outputOptions, recordingStats);
        this.audioSilenced = audioSilenced;
    }
}
