package unnamed;

import android.content.ServiceConnection;

public final class PostDelayedTask implements Runnable {
    public final int kind;
    public final MediaListAdapter owner;

    public PostDelayedTask(final MediaListAdapter owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final MediaListAdapter adapter = this.owner;
                // The connection is nulled after unbinding, so running again does not unbind
                // twice. Unbinding a connection that is not bound throws IllegalArgumentException.
                final ServiceConnection connection = adapter.serviceConnection;
                if (connection != null) {
                    adapter.context.unbindService(connection);
                    adapter.serviceConnection = null;
                }
                // The registry is cleared even when no connection was bound.
                adapter.pendingResults.clear();
                return;
            }
            default: {
                final MediaListAdapter adapter = this.owner;
                final ResultCallback9 task = adapter.pendingTask;
                if (task != null) {
                    adapter.runTask(task, ExtraKeys.NONE);
                }
                return;
            }
        }
    }
}
