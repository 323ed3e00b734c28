package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DecoderModelEncoder} as its encoder.
 */
public final class DecoderModel {
}
