package unnamed;

/** An encoder context (see {@link ObjectEncoderContext}). */
public interface EncoderContext2 extends ObjectEncoderContext {
}
