package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FieldSchemaInit} as its encoder.
 */
public final class Model38 {
}
