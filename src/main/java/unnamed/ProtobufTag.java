/*
 * Hand-built instance of the Protobuf annotation that carries a tag and always reports
 * NumberSignMode.DEFAULT as its int encoding.
 */
package unnamed;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    public final Class annotationType() {
        return Protobuf.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf) obj;
        // Accepts any Protobuf implementation and compares only the tag and intEncoding, so it can
        // equal an annotation produced elsewhere.
        return this.tag == other.tag() && NumberSignMode.DEFAULT.equals(other.intEncoding());
    }

    public final int hashCode() {
        return (NumberSignMode.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    public final NumberSignMode intEncoding() {
        return NumberSignMode.DEFAULT;
    }

    public final int tag() {
        return this.tag;
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + String.valueOf(NumberSignMode.DEFAULT) + ")";
    }
}
