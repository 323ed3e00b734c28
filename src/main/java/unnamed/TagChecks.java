package unnamed;

/** Checks of ASN.1 tagged objects before they are read. */
public final class TagChecks {
    private TagChecks() {
    }

    /** Throws a NullPointerException for a missing tag. */
    public static void check(Asn1Tag tag) {
        if (tag == null) {
            throw new NullPointerException("tagged object");
        }
    }
}
