/*
 * Closes the Closeable that a release message carries and reports the message as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.Closeable;
import java.io.IOException;

/** Kind 0: on the main thread, releases the resource (a Closeable) a message 1 carries. */
public final class HandlerCallback implements Handler.Callback {
    public static final int MSG_RELEASE = 1;

    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handling for any other message, or
        // for a release message with no Closeable.
        if (msg.what != MSG_RELEASE || !(msg.obj instanceof Closeable)) {
            return false;
        }
        // An IOException from close is swallowed, and the message still counts as handled.
        try {
            ((Closeable) msg.obj).close();
        } catch (IOException ignored) {
            // Already released.
        }
        return true;
    }
}
