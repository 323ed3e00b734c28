package unnamed;

/** An ASN.1 writer that writes every object in its DL (definite-length, unsorted) form. */
public final class DefiniteLengthStream extends AudioPlayerHost {
    /** out is the OutputStream written to. */
    public DefiniteLengthStream(Object out) {
        super(3, out);
    }

    @Override
    public DefiniteLengthStream toDlStream() {
        return this;
    }

    /** Writes obj's DL encoding with its tag. */
    public void writeObject(Asn1Object obj) {
        obj.toDlObject().writeTo(this, true);
    }
}
