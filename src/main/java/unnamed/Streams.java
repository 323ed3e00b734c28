package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link StreamsEncoder} as its encoder.
 */
public final class Streams {
}
