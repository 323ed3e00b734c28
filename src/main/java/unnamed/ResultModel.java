package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ClassCastHandler2} as its encoder.
 */
public final class ResultModel {
}
