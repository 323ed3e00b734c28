/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class ChatException extends Exception {
    public ChatException(String str) {
        super(str);
    }
}
