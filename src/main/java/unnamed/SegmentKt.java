package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SegmentKtEncoder} as its encoder.
 */
public final class SegmentKt {
}
