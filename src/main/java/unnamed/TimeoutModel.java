package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link TimeoutModelEncoder} as its encoder.
 */
public final class TimeoutModel {
}
