package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link Yc6Registrar} as its encoder.
 */
public final class Model17 {
}
