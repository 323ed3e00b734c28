/*
 * A character matcher whose mode is set by the constructor used. The String constructor sorts the
 * characters so that matches can binary-search them. The BaseCharMatcher constructor wraps another
 * matcher and inverts its answers. apply, negate and toString each branch on the same mode.
 */
package unnamed;

import java.util.Arrays;

public class CharSetMatcher extends BaseCharMatcher {
    public final int mode;
    // Sorted char[] in mode 0, the negated matcher in mode 1
    public final Object data;

    public CharSetMatcher(String str) {
        this.mode = 0;
        this.data = str.toString().toCharArray();
        Arrays.sort((char[]) this.data);
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return matches((Character) obj);
            default:
                return matches((Character) obj);
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.mode) {
            case 0:
                // binarySearch returns a non-negative index only when c is present, and it depends
                // on the sort done in the constructor. Repeated characters in the string do not
                // change the answer.
                return Arrays.binarySearch((char[]) this.data, c) >= 0;
            default:
                return !((BaseCharMatcher) this.data).matches(c);
        }
    }

    @Override
    public BaseCharMatcher negate() {
        switch (this.mode) {
            case 0:
                return super.negate();
            default:
                // Negating a negation returns the wrapped matcher instead of wrapping it a second
                // time.
                return (BaseCharMatcher) this.data;
        }
    }

    @Override
    public final String toString() {
        int i = this.mode;
        Object obj = this.data;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
                for (char c : (char[]) obj) {
                    sb.append(escapeChar(c));
                }
                sb.append("\")");
                return sb.toString();
            default:
                return ((BaseCharMatcher) obj) + ".negate()";
        }
    }

    public CharSetMatcher(BaseCharMatcher charMatcher2) {
        this.mode = 1;
        // getClass() makes a null matcher fail at construction rather than at the first match.
        charMatcher2.getClass();
        this.data = charMatcher2;
    }
}
