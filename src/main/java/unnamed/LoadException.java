/*
 * A checked exception that carries a message, with or without an underlying cause.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String m) {
        super(m);
    }

    public LoadException(String m, Throwable c) {
        super(m, c);
    }
}
