package unnamed;

/** An encoder context that can also write a bare value under a key's label. */
public interface EncodingContext extends ObjectEncoderContext {
    /** Writes the value under the label. */
    void writeValue(String label, Object value);
}
