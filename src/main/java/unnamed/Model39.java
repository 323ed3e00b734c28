package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link EntityTypeRegistry} as its encoder.
 */
public final class Model39 {
}
