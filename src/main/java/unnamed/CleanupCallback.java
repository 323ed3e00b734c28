package unnamed;

/**
 * A runnable posted when something completes. Kind 0: a media notification's artwork loaded. Kind 2: an activity relaunch is over and its
 * ActivityLifecycleHook (source) leaves the Application (owner). Kind 15: owner is an ExecutorCallbackForwarder
 * whose target is a TaskCompleteListener, which receives the completed Task held in source. Kind 7: the
 * camera's record countdown (owner the seconds left, source the NleCameraActivity). Kind 4: a
 * chained future's output future (source) is done; the chained future (owner) completes like it.
 */
public final class CleanupCallback implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object source;
    public final boolean flag;

    public CleanupCallback(Object owner, Object source, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.flag = flag;
    }

    /** Kind 2: owner is the Application, source the ActivityLifecycleHook to unregister. */
    public CleanupCallback(int kind, Object owner, Object source) {
        this(owner, source, false, kind);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0: owner is the artwork future, now done; source the SessionState2 waiting
                // for it. A failed load is only logged.
                try {
                    android.graphics.Bitmap artwork = (android.graphics.Bitmap) FutureUtils.getUninterruptibly((java.util.concurrent.Future) this.owner);
                    ((SessionState2) this.source).onArtwork(artwork);
                } catch (java.util.concurrent.ExecutionException | java.util.concurrent.CancellationException e) {
                    LogUtil.warn("NotificationProvider", "Failed to load bitmap: " + e.getMessage());
                }
                return;
            }
            case 4:
                // Kind 4: owner is a chained future (a Consumer) and source its output future, now
                // done; the chained future completes like it.
                ((java.util.function.Consumer) this.owner).accept(this.source);
                return;
            case 15: {
                ExecutorCallbackForwarder forwarder = (ExecutorCallbackForwarder) this.owner;
                synchronized (forwarder.lock) {
                    ((TaskCompleteListener) forwarder.target).onComplete((Task) this.source);
                }
                return;
            }
            case 2:
                ((android.app.Application) this.owner).unregisterActivityLifecycleCallbacks((ActivityLifecycleHook) this.source);
                return;
            case 7: {
                // The record countdown: shows the seconds left once a second, then hides the
                // number and starts recording.
                IntHolder remaining = (IntHolder) this.owner;
                com.dranotix.dranotix.editor.NleCameraActivity activity = (com.dranotix.dranotix.editor.NleCameraActivity) this.source;
                android.widget.TextView countdown = activity.countdownText;
                if (activity.isFinishing() || countdown == null) {
                    return;
                }
                if (remaining.value > 0) {
                    countdown.setText(String.valueOf(remaining.value));
                    remaining.value--;
                    countdown.postDelayed(this, 1000L);
                } else {
                    countdown.setVisibility(android.view.View.GONE);
                    activity.startRecording();
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("CleanupCallback kind " + this.kind);
        }
    }
}
