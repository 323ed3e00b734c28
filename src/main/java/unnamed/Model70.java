package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link UnsupportedTypeAdapter} as its encoder.
 */
public final class Model70 {
}
