package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TypeAdapterRegistrar} as its encoder.
 */
public final class Model58 {
}
