package unnamed;

/** A TLS signature: its algorithm (a SignatureAndHash, or null before TLS 1.2) and bytes. */
public final class DigitallySigned {
    /** The SignatureAndHash; null when the version names none. */
    public final Object header;
    /** The signature bytes (byte[]). */
    public final Object data;

    public DigitallySigned(SignatureAndHash header, byte[] data) {
        this.header = header;
        this.data = data;
    }
}
