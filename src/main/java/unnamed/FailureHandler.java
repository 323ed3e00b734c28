package unnamed;

import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs work on the session's thread: at once when already on it, else posted to its handler. */
public final class FailureHandler implements Executor {
    public final MediaSessionImpl session;
    public final int kind;

    public FailureHandler(MediaSessionImpl session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (session.handler == null || session.handler.getLooper() == Looper.myLooper()) {
            command.run();
        } else {
            session.handler.post(command);
        }
    }
}
