/*
 * Forwards ImageReader frame-ready callbacks to a callback on the given executor, wrapped in a
 * CallActionTask of kind 0 built from the session and the callback. The closed flag is read under
 * the session's lock, so no task is queued once the session is marked closed under that lock. A
 * task queued just before that point still runs.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final SessionState2 session;
    public final Executor executor;
    public final ImageCallback callback;


    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader reader) {
        SessionState2 session = this.session;
        Executor executor = this.executor;
        ImageCallback callback = this.callback;
        synchronized (session.lock) {
            if (!session.closed) {
                executor.execute(new CallActionTask(0, session, callback));
            }
        }
    }

    public ImageAvailableDispatcher(SessionState2 session, Executor executor, ImageCallback callback) {
        this.session = session;
        this.executor = executor;
        this.callback = callback;
    }
}
