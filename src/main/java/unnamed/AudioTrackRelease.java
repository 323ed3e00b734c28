package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of a player part and the events queued for them: queued events are told to every
 * listener (as registered when queued) in order, on flush; sendEvent queues and flushes; post does
 * that on the looper's thread. Once released, nothing more is told.
 */
public final class AudioTrackRelease {
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private final Handler handler;
    private boolean released;

    public AudioTrackRelease(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void add(Object listener) {
        if (!this.released) {
            this.listeners.add(listener);
        }
    }

    public void remove(Object listener) {
        this.listeners.remove(listener);
    }

    /** Queues event for the current listeners; eventFlag is the event's kind (-1 when unset). */
    public synchronized void queueEvent(int eventFlag, ListenerEvent event) {
        Object[] targets = this.listeners.toArray();
        this.queued.add(() -> {
            for (Object listener : targets) {
                if (!this.released) {
                    event.dispatchResult(listener);
                }
            }
        });
    }

    /** Tells the queued events, oldest first. */
    public void flush() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = this.queued.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }

    public void sendEvent(int eventFlag, ListenerEvent event) {
        queueEvent(eventFlag, event);
        flush();
    }

    /** Sends event on the looper's thread. */
    public void post(int eventFlag, ListenerEvent event) {
        this.handler.post(() -> sendEvent(eventFlag, event));
    }

    /** Drops the listeners and what is queued. */
    public synchronized void release() {
        this.released = true;
        this.listeners.clear();
        this.queued.clear();
    }
}
