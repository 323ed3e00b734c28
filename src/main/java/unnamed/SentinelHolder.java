/*
 * Provides seven static instances of a class with no state of its own, so code can only tell them
 * apart by reference identity.
 */
package unnamed;

/**
 * Seven distinct shared instances used as sentinel values.
 */
public final class SentinelHolder extends Sentinel {
    /**
     * All seven are created when the class is initialized, so each reference stays the same from
     * then on.
     */
    public static final SentinelHolder FIRST = new SentinelHolder();
    public static final SentinelHolder SECOND = new SentinelHolder();
    public static final SentinelHolder THIRD = new SentinelHolder();
    public static final SentinelHolder FOURTH = new SentinelHolder();
    public static final SentinelHolder FIFTH = new SentinelHolder();
    public static final SentinelHolder SIXTH = new SentinelHolder();
    public static final SentinelHolder SEVENTH = new SentinelHolder();
}
