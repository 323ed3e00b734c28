package unnamed;

/** An encoder context (see {@link ObjectEncoderContext}). */
public interface qj3 extends ObjectEncoderContext {
}
