package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link MethodRegistrarTwo} as its encoder.
 */
public final class Model57 {
}
