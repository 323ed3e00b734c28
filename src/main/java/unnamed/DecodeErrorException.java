/*
 * MalformedInputException that reports an input length of 0 and returns its own detail string as
 * the message.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class DecodeErrorException extends MalformedInputException {
    public final String detail;

    public DecodeErrorException(String str) {
        super(0);
        this.detail = str;
    }

    public final String getMessage() {
        return this.detail;
    }
}
