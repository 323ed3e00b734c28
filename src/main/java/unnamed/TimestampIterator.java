package unnamed;

/**
 * The presentation times (µs) a bitmap is shown at, in order.
 */
public interface TimestampIterator {
    boolean hasNext();

    long next();

    /** A new iterator over the same times, from the start. */
    TimestampIterator copyOf();
}
