package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The lifecycle of the whole app process, from its activities' counts: started on the first
 * activity start, resumed on the first resume, paused and stopped 700 ms after the last activity
 * pauses (so a rotation does not send them).
 */
public final class ProcessLifecycle {
    public int startedCounter;
    public int resumedCounter;
    /** ON_PAUSE was sent and no resume followed. */
    public boolean shouldDispatch = true;
    /** ON_STOP was sent (or nothing started yet): the next start sends ON_START. */
    public boolean dispatchPending = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** What the report fragment of an activity tells of its start and resume (before API 29). */
    public final ProcessLifecycle dispatcher = this;
    /** Sends ON_PAUSE, then ON_STOP, when no activity resumed or started again meanwhile. */
    public final Runnable delayedRunnable = () -> {
        if (resumedCounter == 0) {
            shouldDispatch = true;
            registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (startedCounter == 0 && shouldDispatch) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            dispatchPending = true;
        }
    };

    /** An activity started: the first one after ON_STOP sends ON_START. */
    public void onStarted() {
        startedCounter++;
        if (startedCounter == 1 && dispatchPending) {
            registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            dispatchPending = false;
        }
    }

    /** An activity resumed: the first one sends ON_RESUME, or cancels a pending pause. */
    public void onResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (shouldDispatch) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                shouldDispatch = false;
            } else {
                handler.removeCallbacks(delayedRunnable);
            }
        }
    }
}
