package unnamed;

/** Shared state read before encoding a duration in nanoseconds. */
public final class DurationSupport {
    /** Marker read by the duration encoders; it carries no value. */
    public static final int state = 0;

    private DurationSupport() {
    }
}
