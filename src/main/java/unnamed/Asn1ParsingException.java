package unnamed;

/** Malformed ASN.1 met where no checked exception can be thrown (enumerations, lazy sequences). */
public final class Asn1ParsingException extends IllegalStateException {
    public final int code;

    public Asn1ParsingException(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }
}
