/*
 * Checked exception for codec failures, built from a message, a cause, or both.
 */
package unnamed;

public final class CodecException extends Exception {
    public CodecException(String str) {
        super(str);
    }

    public CodecException(String str, Throwable th) {
        super(str, th);
    }

    public CodecException(Throwable th) {
        super(th);
    }
}
