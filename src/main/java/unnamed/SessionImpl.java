package unnamed;

import android.os.Handler;

/** A media session as a controller in the same process holds it: its thread and its callback. */
public final class SessionImpl implements Releasable {
    /** The session's thread; its state is touched only there. */
    public final Handler handler;
    /** Told of the session's commands. */
    public final Object callback;
    public boolean released;

    public SessionImpl(Handler handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /** Runs the task on the session's thread. */
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void release() {
        if (!released) {
            released = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
