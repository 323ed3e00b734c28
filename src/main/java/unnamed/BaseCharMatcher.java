package unnamed;

/**
 * Decides for each char whether it matches. Used to find, trim or split on kinds of characters.
 */
public abstract class BaseCharMatcher implements CharPredicate {

    public abstract boolean matches(char c);

    /** Predicate form: obj must be a Character. */
    public boolean apply(Object obj) {
        return matches((Character) obj);
    }

    /** A matcher that matches exactly the chars this one does not. */
    public BaseCharMatcher negate() {
        return new CharSetMatcher(this);
    }

    /** A matcher that matches the chars both this and other match. */
    public BaseCharMatcher and(BaseCharMatcher other) {
        return new AndCharMatcher(this, other);
    }

    /** The index of the first matching char at or after start, or -1. */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        if (start < 0 || start > length) {
            throw new IndexOutOfBoundsException("index " + start + " out of range for length " + length);
        }
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** A char as a Java unicode escape, for example "\\u0041" for 'A'. */
    public static String showCharacter(char c) {
        String hex = "0123456789ABCDEF";
        char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(tmp);
    }

    /** Same as showCharacter. */
    public static String escapeChar(char c) {
        return showCharacter(c);
    }
}
