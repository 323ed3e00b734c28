package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link JsonOptionalReaderEncoder} as its encoder.
 */
public final class JsonOptionalReader {
}
