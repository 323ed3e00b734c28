package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ObjectValidator} as its encoder.
 */
public final class Model51 {
}
