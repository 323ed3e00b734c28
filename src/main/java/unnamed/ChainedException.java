/*
 * Checked exception whose only content is the wrapped cause.
 */
package unnamed;

public final class ChainedException extends Exception {
    public ChainedException(Throwable cause) {
        super(cause);
    }
}
