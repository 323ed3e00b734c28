package unnamed;

/**
 * The process-wide registry of configuration defaults; ConfigDefaults2 initializes it when it loads.
 */
public final class DefaultsRegistry {
    public static final DefaultsRegistry INSTANCE = new DefaultsRegistry();

    /** Whether initialize has run. */
    public boolean initialized;

    /** Initializes the registry once; later calls do nothing. */
    public synchronized void initialize() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
    }
}
