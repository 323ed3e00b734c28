package unnamed;

/**
 * What a waveform segmenter is made from: its shared model sources and the executor it runs on.
 */
public final class ProbeHolder {
    public final DataSource sources;
    public final Action2 executorSource;

    public ProbeHolder(DataSource sources, Action2 executorSource) {
        this.sources = sources;
        this.executorSource = executorSource;
    }
}
