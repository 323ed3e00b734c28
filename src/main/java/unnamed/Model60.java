package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ClassMarkerRegistrar} as its encoder.
 */
public final class Model60 {
}
