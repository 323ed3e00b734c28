package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SerializationFactory} as its encoder.
 */
public final class Model66 {
}
