/*
 * Implements ConfigOption as a value object that carries a tag number and fixes the integer
 * encoding at DEFAULT, and it behaves like a runtime annotation instance.
 */
package unnamed;

public final class ProtobufAnnotation implements ConfigOption {
    public final int tagNumber;

    public ProtobufAnnotation(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override // unnamed.ConfigOption
    public final Class annotationType() {
        return ConfigOption.class;
    }

    @Override // unnamed.ConfigOption
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigOption)) {
            return false;
        }
        ConfigOption configOption = (ConfigOption) obj;
        // It equals any ConfigOption with the same tag and a DEFAULT type, not only other
        // ProtobufAnnotation objects.
        return this.tagNumber == configOption.value() && NumberSignMode.DEFAULT.equals(configOption.type());
    }

    @Override // unnamed.ConfigOption
    public final int hashCode() {
        // Each part is XORed with a constant before the two are added; the encoding part is the
        // same for every instance, so only the tag changes the hash.
        return (this.tagNumber ^ 0xde0d66) + (NumberSignMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override // unnamed.ConfigOption
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tagNumber + "intEncoding=" + NumberSignMode.DEFAULT + ")";
    }

    @Override // unnamed.ConfigOption
    public final int value() {
        return this.tagNumber;
    }

    @Override // unnamed.ConfigOption
    public final NumberSignMode type() {
        return NumberSignMode.DEFAULT;
    }
}
