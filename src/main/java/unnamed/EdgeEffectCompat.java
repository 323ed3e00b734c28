package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link EdgeEffectCompatEncoder} as its encoder.
 */
public final class EdgeEffectCompat {
}
