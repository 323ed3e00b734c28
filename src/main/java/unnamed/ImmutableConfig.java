package unnamed;

/**
 * Fixed copies of configs being filled in.
 */
public final class ImmutableConfig {
    private ImmutableConfig() {
    }

    /** The options as they are now; later puts to config don't change the copy. */
    public static CaptureOptions copyOf(MutableConfig config) {
        return new CaptureOptions(config.options);
    }
}
