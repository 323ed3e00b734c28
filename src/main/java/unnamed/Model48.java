package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link CastingConsumer} as its encoder.
 */
public final class Model48 {
}
