/*
 * Runnable that carries out one of four actions on its MediaSessionCore, chosen by taskId. Id 0
 * dispatches the handler through the connection manager, 1 rebuilds the service notification for
 * the session, 2 applies a pending update, and any other id releases the core.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final int taskId;
    public final MediaSessionCore owner;

    public SessionTask(MediaSessionCore parentScope, int id) {
        this.taskId = id;
        this.owner = parentScope;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                MediaSessionCore parent = this.owner;
                SessionHandler handler = parent.handler;
                // The null check turns the task into a no-op if the handler is cleared before the
                // task runs; case 1 treats the listener the same way.
                if (handler != null) {
                    parent.connectionManager.dispatch(handler);
                }
                return;
            }
            case 1: {
                MediaSessionCore parent2 = this.owner;
                ServiceListener listener = parent2.listener;
                if (listener != null) {
                    MediaSession2 session = parent2.session;
                    listener.service.rebuildNotification(session, false);
                }
                return;
            }
            case 2: {
                MediaSessionCore.applyUpdate(this.owner);
                return;
            }
            // Every id other than 0, 1 and 2 releases the core, not just 3.
            default: {
                MediaSessionCore parent3 = this.owner;
                parent3.performRelease();
                return;
            }
        }
    }
}
