package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Adapter53} as its encoder.
 */
public final class Model40 {
}
