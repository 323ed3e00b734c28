package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link JsonParseModelEncoder} as its encoder.
 */
public final class JsonParseModel {
}
