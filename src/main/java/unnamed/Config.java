package unnamed;

/** The shared providers of the feature switches, by kind. */
public final class Config {
    /** Kind 1: the measurement feature switch's provider. */
    public static final BooleanFlag.Provider KIND_1 = FeatureFlags.INSTANCE;

    private Config() {
    }
}
