package unnamed;

/**
 * Encodes one value of a single (non-repeated) key. Kind 0 writes the value under the key's
 * label; any other kind has no encoding for the value and refuses it.
 */
public class ObjectEncoder {
    public final int kind;

    public ObjectEncoder(int kind) {
        this.kind = kind;
    }

    public void encode(MetadataKey descriptor, Object value, EncodingContext context) {
        if (this.kind == 0) {
            context.writeValue(descriptor.label, value);
            return;
        }
        throw new IllegalStateException("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
