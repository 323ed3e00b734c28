package unnamed;

/** An encoder context (see {@link ObjectEncoderContext}). */
public interface EncoderContext extends ObjectEncoderContext {
}
