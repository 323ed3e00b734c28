package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;

/**
 * Who needs the call socket open: the app's screen ("app") while started and a call ("call")
 * while it lasts. The socket stays open while any holder is registered, reconnecting after a drop
 * with a growing delay (see TaskRunnable9), and closes when the last holder leaves.
 * Main thread only.
 */
public final class CallRegistry {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The holders ("app", "call"). */
    public static final LinkedHashSet<String> clients = new LinkedHashSet<>();
    /** Same set as {@link #clients}. */
    public static final LinkedHashSet<String> tags = clients;
    /** Same set as {@link #clients}; reconnects are scheduled only while it is not empty. */
    public static final LinkedHashSet<String> queue = clients;
    /** The open socket session, or null. */
    public static Object session;
    /** Reconnect attempts since the last open. */
    public static int attempts;

    private CallRegistry() {
    }

    /**
     * Opens the session. The call socket's client (WebSocketSession and its connector) is not in
     * the tree yet, so no session opens until it is; holders are kept meanwhile.
     */
    public static void openSession() {
        attempts = 0;
    }

    /** Same as {@link #openSession()}. */
    public static void start() {
        openSession();
    }

    /** Removes the holder; the session is dropped when none is left. */
    public static void release(String holder) {
        clients.remove(holder);
        if (clients.isEmpty()) {
            session = null;
            attempts = 0;
        }
    }

    /** Same as {@link #release(String)}. */
    public static void removeCall(String holder) {
        release(holder);
    }
}
