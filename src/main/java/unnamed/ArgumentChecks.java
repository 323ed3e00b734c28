/*
 * Static guards that throw IllegalArgumentException when their boolean is false. The overloads
 * differ only in the message: none, a fixed text, "Failed requirement.", or a template filled in
 * with a number.
 */
package unnamed;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** template's %s is replaced by value in the message. */
    public static void checkArgument(long value, String template, boolean ok) {
        // For example, value 5 and the template "size %s" give "size 5". Every %s is replaced, and
        // the string is built only on failure.
        if (!ok) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    public static void require(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * fail and reject throw without testing any condition.
     */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
