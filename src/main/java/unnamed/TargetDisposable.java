/*
 * Binds one image request to the image view of its target and keeps at most one such session per
 * view in that view's ViewAttachWatcher. start registers this session and its target with the
 * request manager and takes over the watcher. verifyAttached does the same takeover when the view
 * is detached, then aborts the request.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TargetDisposable implements LifecycleDelegate {
    public final ImageLoader2 lifecycle;
    public final ImageRequest request;
    public final AnimatableTarget target;
    public final SessionHandler requestManager;
    public final Job2 job;

    @Override
    public final void verifyAttached() {
        AnimatableTarget viewTarget = this.target;
        if (viewTarget.imageView.isAttachedToWindow()) {
            return;
        }
        // Any earlier session on the same view has its job cancelled, and both it and its target
        // are stopped before this one replaces it.
        ViewAttachWatcher watcher = ViewWatchers.watcherFor(viewTarget.imageView);
        TargetDisposable previous = watcher.session;
        if (previous != null) {
            SessionHandler requestManager = previous.requestManager;
            previous.job.cancel(null);
            AnimatableTarget viewTarget2 = previous.target;
            if (viewTarget2 != null) {
                requestManager.stop(viewTarget2);
            }
            requestManager.stop(previous);
        }
        watcher.session = this;
        // Thrown after this session is installed, so the watcher still refers to it.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void onDestroy(ComponentOwner owner) {
        // Restarts the view's watcher when the owner is destroyed.
        ViewWatchers.watcherFor(this.target.imageView).restart();
    }

    @Override
    public final void start() {
        SessionHandler requestManager = this.requestManager;
        requestManager.start(this);
        AnimatableTarget viewTarget = this.target;
        // The target is stopped and started again, so its start follows this session's.
        if (viewTarget != null) {
            requestManager.stop(viewTarget);
            requestManager.start(viewTarget);
        }
        // Same replacement of the earlier session as in verifyAttached.
        ViewAttachWatcher watcher = ViewWatchers.watcherFor(viewTarget.imageView);
        TargetDisposable previous = watcher.session;
        if (previous != null) {
            SessionHandler requestManager2 = previous.requestManager;
            previous.job.cancel(null);
            AnimatableTarget viewTarget2 = previous.target;
            if (viewTarget2 != null) {
                requestManager2.stop(viewTarget2);
            }
            requestManager2.stop(previous);
        }
        watcher.session = this;
    }

    public TargetDisposable(ImageLoader2 imageLoader2, ImageRequest imageRequest, AnimatableTarget viewTarget, SessionHandler requestManager, Job2 job) {
        this.lifecycle=imageLoader2;
        this.request=imageRequest;
        this.target=viewTarget;
        this.requestManager=requestManager;
        this.job=job;
    }

}
