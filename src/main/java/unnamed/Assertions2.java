package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Assertions2Encoder} as its encoder.
 */
public final class Assertions2 {
}
