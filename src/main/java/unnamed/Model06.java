package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Yc6Module} as its encoder.
 */
public final class Model06 {
}
