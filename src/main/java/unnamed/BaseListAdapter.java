package unnamed;

/**
 * An event of a video recording (start, status, finalize); subclasses add their own data, e.g.
 * {@link IndexedBinding}'s error index on finalize.
 */
public abstract class BaseListAdapter {
    /** The output options the recording was started with. */
    public final Object outputOptions;
    /** The recording's statistics (duration, bytes) when the event was sent. */
    public final Object recordingStats;

    public BaseListAdapter(Object outputOptions, Object recordingStats) {
        this.outputOptions = outputOptions;
        this.recordingStats = recordingStats;
    }
}
