package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds what reaches one connected controller: the callback answers go to, the listener it
 * registered, and the events queued for it (guarded by {@link #lock}) until it is notified.
 */
public class CallbackHolder {
    public final Object lock = new Object();
    public final List pendingEvents = new ArrayList();
    public final ResultCallback9 callback;
    public final Object listener;

    public CallbackHolder(ResultCallback9 callback, Object listener) {
        this.callback = callback;
        this.listener = listener;
    }
}
