package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Adapter42} as its encoder.
 */
public final class Assertions2 {
}
