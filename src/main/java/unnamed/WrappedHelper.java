/*
 * Subclass of CharSetMatcher that passes the given matcher to its parent and adds nothing.
 */
package unnamed;

public final class WrappedHelper extends CharSetMatcher {
    public WrappedHelper(BaseCharMatcher matcher) {
        super(matcher);
    }
}
