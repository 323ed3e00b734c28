package unnamed;

/** The content octets of an ASN.1 object being parsed. */
public final class BytesWrapper {
    public final byte[] data;

    public BytesWrapper(byte[] data) {
        this.data = data;
    }

    /** A copy of the content octets. */
    public byte[] getBytes() {
        return data.clone();
    }
}
