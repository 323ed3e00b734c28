package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Adapter71} as its encoder.
 */
public final class Model53 {
}
