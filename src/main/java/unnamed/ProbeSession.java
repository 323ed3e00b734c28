package unnamed;

/**
 * A waveform segmenter: the model source it runs on, where its executor comes from and the options
 * it was made with.
 */
public final class ProbeSession {
    public final ProbeSource source;
    public final Action2 executorSource;
    public final SegmentHolder options;

    public ProbeSession(ProbeSource source, Action2 executorSource, SegmentHolder options) {
        this.source = source;
        this.executorSource = executorSource;
        this.options = options;
    }
}
