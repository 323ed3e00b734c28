package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link VisibleFrameCounterEncoder} as its encoder.
 */
public final class VisibleFrameCounter {
}
