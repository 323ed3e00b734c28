/*
 * A callback keyed by a string with two jobs. On failure it removes the key from the shared
 * MediaAudioUtils.inFlightFrames set. On resolve it dispatches on mode: mode 1 passes the key to
 * the session's handleRequest, and any other mode asks libraryCallback for a future, attaches
 * success and failure handlers, and returns that future.
 */
package unnamed;

import java.util.HashSet;

/**
 * Request task keyed by a string; on failure the key is released from the
 * in-flight set.
 */
public final class PendingRequestCallback implements SupplierCallback, Consumer {
    public final int mode;
    public final String key;

    public PendingRequestCallback(int i, String str) {
        this.mode = i;
        this.key = str;
    }

    @Override
    public void onFailure(Exception exception1) {
        String string2 = this.key;
        HashSet set = MediaAudioUtils.inFlightFrames;
        // The in-flight set is static and shared, so removal happens under its own lock.
        synchronized (set) {
            set.remove(string2);
        }
    }

    @Override // unnamed.SupplierCallback
    public Object resolve(MediaSessionImpl sessionParams1, ControllerInfo controllerInfo, int flag) {
        String string2 = this.key;
        switch (this.mode) {
            case 1:
                return sessionParams1.handleRequest(controllerInfo, string2);
            default:
                {
                    ImmediateFuture syncFuture = sessionParams1.libraryCallback.handle(sessionParams1.instance, sessionParams1.resolveController(controllerInfo), string2);
                    // Listeners are attached before the future is returned, so callers get a
                    // future whose outcome already feeds back into the session.
                    syncFuture.addListener(new SuccessHandler(sessionParams1, syncFuture, controllerInfo, 0), new FailureHandler(sessionParams1, 0));
                    return syncFuture;
                }
        }
    }
}
