/*
 * Matches a character equal to either of two stored characters, and prints itself as an anyOf
 * expression listing both characters in stored order.
 */
package unnamed;

public final class AnyOfCharMatcher extends CharMatcher {
    public final char first;
    public final char second;

    public AnyOfCharMatcher(char c, char d) {
        this.first = c;
        this.second = d;
    }

    @Override
    public final boolean matches(char ch) {
        return ch == first || ch == second;
    }

    @Override
    public final String toString() {
        char c = first;
        return "CharMatcher.anyOf(\"" + BaseCharMatcher.showCharacter(c) + BaseCharMatcher.showCharacter(second) + "\")";
    }
}
