/*
 * Four fixed character matchers, each picked out by its kind code and built once as a static
 * constant. matches switches on the code, and toString returns the description. negate swaps ANY
 * and NONE and leaves the other kinds to FastMatcher's default.
 */
package unnamed;

public final class SimpleCharMatcher extends FastMatcher {
    public final String description;
    public static final SimpleCharMatcher NONE;
    public static final SimpleCharMatcher ANY;
    public static final SimpleCharMatcher ASCII;
    public static final SimpleCharMatcher JAVA_ISO_CONTROL;

    @Override
    public final boolean matches(char c) {
        switch(kind) {

            case 0:
                return true;
            case 1:
                // Every character from 0 to 127 matches.
                return c <= 127;
            case 2:
                // This is the ISO control range used by Character.isISOControl: tab (9) and 0x85
                // match, 'A' (65) does not.
                return c <= 31 || c >= 127 && c <= 159;
            default:
                // Kind 3, which is NONE, and any unknown kind match nothing.
                return false;

        }

    }

    @Override
    public CharMatcher negate() {
        switch (kind) {
            case 3:
                return ANY;
            case 0:
                return NONE;
            default:
                // ASCII and JAVA_ISO_CONTROL take FastMatcher's generic negation.
                return super.negate();

        }
    }

    @Override
    public final String toString() {
        return this.description;
    }

    public final int kind;

    public SimpleCharMatcher(int kind, String description) {
        super();
        int kindValue = kind;
        this.kind = kindValue;
        this.description = description;
    }

    static {
        NONE = new SimpleCharMatcher(3, "CharMatcher.none()");

        ANY = new SimpleCharMatcher(0, "CharMatcher.any()");

        ASCII = new SimpleCharMatcher(1, "CharMatcher.ascii()");

        JAVA_ISO_CONTROL = new SimpleCharMatcher(2, "CharMatcher.javaIsoControl()");

    }

}
