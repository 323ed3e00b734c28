package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TypeAdapterRegistry5} as its encoder.
 */
public final class Model41 {
}
