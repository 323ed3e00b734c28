package unnamed;

/** A TLS server name: its name type (0 is host_name) and its encoded bytes. */
public final class TypedValue {
    public final int type;
    public final byte[] encoded;

    public TypedValue(int type, byte[] encoded) {
        this.type = type;
        this.encoded = encoded;
    }
}
