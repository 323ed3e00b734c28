package unnamed;

import android.content.Context;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Watches the device's network type (0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular
 * other, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA) and tells its listeners of each change on their
 * own executors. Listeners are held weakly.
 */
public final class CallbackRegistry {
    /** Runs the receiver's and the telephony callback's work off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final CopyOnWriteArrayList<WeakListenerHolder> listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public int networkType;

    public CallbackRegistry(Context context) {
        executor.execute(new DispatchTask(11, this, context.getApplicationContext()));
    }

    public int currentNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    /** A new type was found; listeners hear it only when it differs from the last one. */
    public void notifyState(int type) {
        synchronized (lock) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (WeakListenerHolder holder : listeners) {
            if (holder.listenerRef.get() == null) {
                listeners.remove(holder);
            } else {
                holder.executor.execute(new DispatchTask9(15, holder));
            }
        }
    }

    /** From the telephony display info: 10 for a 5G (NSA) display, else 5. */
    public void onNetworkTypeChanged(int type) {
        notifyState(type);
    }
}
