package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 1: the stream update was cancelled before a capture carried its tag; the waiting callback
 * leaves the session unless it already finished.
 */
public final class StreamListener implements Runnable {
    public final AtomicBoolean done;
    public final BindingTarget target;
    public final StreamCallback callback;
    public final int kind;

    public StreamListener(AtomicBoolean done, BindingTarget target, StreamCallback callback, int kind) {
        this.done = done;
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!this.done.getAndSet(true)) {
            this.target.session.removeCallback(this.callback);
        }
    }
}
