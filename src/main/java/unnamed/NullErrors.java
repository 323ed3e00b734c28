/*
 * Static helper whose nullPointer call always throws and never returns.
 */
package unnamed;

/** Throws null-value errors. */
public final class NullErrors {
    private NullErrors() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
