package unnamed;

/**
 * The device clock the media code times itself with; there is one, the system clock.
 */
public final class ClockSource {
    public static final ClockSource instance = new ClockSource();
    /** Same as {@link #instance}. */
    public static final ClockSource DEFAULT = instance;

    private ClockSource() {
    }
}
