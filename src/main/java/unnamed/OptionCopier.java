package unnamed;

/** Copies each option it is handed, with its value in config, into the collector's bundle. */
public final class OptionCopier {
    public final int kind;
    public final OptionCollector collector;
    public final UseCaseConfig config;

    public OptionCopier(int kind, OptionCollector collector, UseCaseConfig config) {
        this.kind = kind;
        this.collector = collector;
        this.config = config;
    }

    /** Copies option; true to go on with the next one. */
    public boolean copyOption(CameraOption option) {
        ((MutableCameraOptionBundle) this.collector.options).insert(option, this.config.retrieveOption(option));
        return true;
    }
}
