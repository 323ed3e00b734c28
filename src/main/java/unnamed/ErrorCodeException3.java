/*
 * An IOException with a short error code. The message is ErrorCodes.nameOf(code), with "; " and
 * the detail appended when detail is not null.
 */
package unnamed;

public final class ErrorCodeException3 extends java.io.IOException {
    public final short errorCode;

    public ErrorCodeException3(short code, String detail, Exception cause) {
        super(detail != null ? StringHelpers.concat(ErrorCodes.nameOf(code), "; ", detail) : ErrorCodes.nameOf(code), cause);
        this.errorCode = code;
    }
}
