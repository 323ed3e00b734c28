package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ClassKeyAdapter} as its encoder.
 */
public final class Model61 {
}
