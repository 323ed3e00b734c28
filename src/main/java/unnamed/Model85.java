package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TypeAdapterRegistrar4} as its encoder.
 */
public final class Model85 {
}
