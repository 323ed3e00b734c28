/*
 * Matches a character only when both wrapped matchers match it, and && skips the second matcher
 * once the first rejects.
 */
package unnamed;

public final class AndCharMatcher extends BaseCharMatcher {
    public final BaseCharMatcher first;
    public final BaseCharMatcher second;

    public AndCharMatcher(BaseCharMatcher charMatcher2, BaseCharMatcher charMatcher22) {
        // Calling getClass() throws a NullPointerException for a null matcher before any field is
        // set.
        charMatcher2.getClass();
        this.first = charMatcher2;
        charMatcher22.getClass();
        this.second = charMatcher22;
    }

    public boolean apply(Object obj) {
        return matches((Character) obj);
    }

    public boolean matches(char c) {
        return this.first.matches(c) && this.second.matches(c);
    }

    /**
     * Produces text such as CharMatcher.and(X, Y), where X and Y are each matcher's own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CharMatcher.and(");
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(")");
        return sb.toString();
    }
}
