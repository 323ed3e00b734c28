package unnamed;

/**
 * This adds no members to t42; it only supplies a distinct concrete subtype.
 */
public final class NoOpTask extends t42 {}
