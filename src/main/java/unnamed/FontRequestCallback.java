package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FontRequestCallbackEncoder} as its encoder.
 */
public final class FontRequestCallback {
}
