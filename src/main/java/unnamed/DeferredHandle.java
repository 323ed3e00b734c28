/*
 * Wraps either a task handle (kind 0) or a view (any other kind) so a caller can stop the work
 * behind it. dispose cancels the task or restarts the view's watcher, but only when isStale
 * reports the handle still live.
 */
package unnamed;

import android.view.View;

public final class DeferredHandle {
    public final Object target;
    public final int kind;

    public DeferredHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispose() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                if (!isStale()) {
                    ((TaskHandle) target).cancel(null);
                }
                break;
            default:
                if (!isStale()) {
                    ViewWatchers.watcherFor((View) target).restart();
                }
                break;
        }
    }

    public final boolean isStale() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return !((TaskHandle) target).isActive();
            default:
                ViewAttachWatcher watcher = ViewWatchers.watcherFor((View) target);
                synchronized (watcher) {
                    // Only the handle currently cached by the view's watcher counts as live, and
                    // the check runs under the watcher's lock.
                    if (this == watcher.cached) {
                        return false;
                    }
                }
                return true;
        }
    }
}
