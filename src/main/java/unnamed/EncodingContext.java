package unnamed;

/** An encoder context that can also write a bare value under a field number. */
public interface EncodingContext extends ObjectEncoderContext {
    /** Writes the value under the field number. */
    void writeValue(int fieldNumber, Object value);
}
