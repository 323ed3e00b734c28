/*
 * Class loading sets zero default flags, then initializes the shared defaults registry.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        DefaultsRegistry.INSTANCE.initialize();
    }
}
