package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Adapter31} as its encoder.
 */
public final class Model19 {
}
