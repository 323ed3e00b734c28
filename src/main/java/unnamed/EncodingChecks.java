package unnamed;

/** Failures of ASN.1 decoding. */
public final class EncodingChecks {
    private EncodingChecks() {
    }

    /** Always throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
