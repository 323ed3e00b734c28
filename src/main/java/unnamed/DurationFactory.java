package unnamed;

/** Makes shared atomic counters. */
public final class DurationFactory {
    private DurationFactory() {
    }

    /** A counter starting at value. */
    public static Duration2 of(int value) {
        return new Duration2(value);
    }
}
