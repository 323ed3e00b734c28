package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link LogRequestEncoder} as its encoder.
 */
public final class LogRequestModel {
}
