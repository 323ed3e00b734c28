/*
 * Ties a DeferredHandle and an optional job to one view's attach state. acquire returns the cached
 * handle only on the main thread and only once after an attach; otherwise it cancels any job and
 * caches a fresh handle. restart cancels the job, launches a new one on the main immediate
 * dispatcher and drops the cache. Attach enqueues the session's request and sets attached, and
 * detach cancels the session's job and stops its target and the session itself. Only restart and
 * acquire are synchronized; the listener callbacks are not.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

public final class ViewAttachWatcher implements View.OnAttachStateChangeListener {
    public DeferredHandle cached;
    public Job2 job;
    public TargetDisposable session;
    /**
     * Set by an attach while a session exists, and cleared by acquire when it reuses the cached
     * handle.
     */
    public boolean attached;
    public final View view;

    public ViewAttachWatcher(View view) {
        this.view = view;
    }

    public final synchronized void restart() {
        Job2 job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        GlobalScopeHolder scope = GlobalScopeHolder.INSTANCE;
        AbstractBaseConstants dispatcher = DispatcherDefaults.DEFAULT;
        this.job = AsyncRunner2.launch(scope, MainDispatcherHolder.dispatcher.immediate, null, new SuspendBlock(this, null, 9), 2);
        cached = null;
    }

    public final synchronized DeferredHandle acquire() {
        DeferredHandle handle = cached;
        // Reuse needs all three at once: a cached handle, a call from the main looper, and an
        // attach not yet consumed.
        if (handle != null && Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && attached) {
            attached = false;
            return handle;
        }
        Job2 job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // The old job is cancelled and cleared before the new handle is cached.
        this.job = null;
        DeferredHandle newHandle = new DeferredHandle(1, view);
        cached = newHandle;
        return newHandle;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        TargetDisposable current = session;
        // Without a session there is nothing to enqueue, and attached stays unchanged.
        if (current == null) {
            return;
        }
        attached = true;
        current.lifecycle.enqueue(current.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        TargetDisposable current = session;
        if (current != null) {
            SessionHandler handler = current.requestManager;
            current.job.cancel(null);
            AnimatableTarget animatableTarget = current.target;
            // The target, when present, is stopped before the session itself.
            if (animatableTarget != null) {
                handler.stop(animatableTarget);
            }
            handler.stop(current);
        }
    }
}
