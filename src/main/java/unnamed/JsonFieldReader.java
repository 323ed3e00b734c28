package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link JsonFieldReaderEncoder} as its encoder.
 */
public final class JsonFieldReader {
}
