package unnamed;

/**
 * Holds a count that several owners move up and down, e.g. how many slots of an
 * {@link ObjectPool} are in use. replay, capacity and overflow describe how the count is kept
 * (the last value only, with the older ones dropped).
 */
public final class RateLimiter {
    public final int replay;
    public final int capacity;
    public final OverflowPolicy overflow;
    public int value;

    public RateLimiter(int replay, int capacity, OverflowPolicy overflow) {
        this.replay = replay;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /** Sets the starting count. */
    public synchronized void setInitial(int value) {
        this.value = value;
    }

    /** Adds delta (negative to lower) to the count. */
    public synchronized void adjust(int delta) {
        this.value += delta;
    }
}
