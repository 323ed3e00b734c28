/*
 * Throws IllegalArgumentException with the given message on every call and never returns normally.
 */
package unnamed;

/** Throws argument errors. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
