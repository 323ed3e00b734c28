/*
 * An exception that carries a detail string and an optional integer code alongside its message.
 */
package unnamed;

public final class CodedException extends Exception {
    public final String detail;
    public final Integer code;

    public CodedException(String message, String detail, Integer code) {
        super(message);
        this.detail = detail;
        this.code = code;
    }
}
