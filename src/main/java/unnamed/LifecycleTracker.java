/*
 * Mutable record of lifecycle bookkeeping for a BaseFragment: a session id, several counters, a
 * pending-resume flag and the current and previous Lifecycle.State. Both argument-taking
 * constructors start the two states at RESUMED.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleTracker {
    public int exitCount;
    public int enterCount;
    public int retryCount;
    public int attempts;
    public int sessionId;
    public BaseFragment component;
    public boolean pendingResume;
    public Lifecycle.State state;
    public Lifecycle.State previousState;

    /**
     * Differs from the two-argument constructor only by starting with pendingResume set to true.
     */
    public LifecycleTracker(int sessionId, BaseFragment component, int marker) {
        this.sessionId = sessionId;
        this.component = component;
        this.pendingResume = true;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.state = lifecycleState;
        this.previousState = lifecycleState;
    }

    public LifecycleTracker(int sessionId, BaseFragment component) {
        this.sessionId = sessionId;
        this.component = component;
        this.pendingResume = false;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.state = lifecycleState;
        this.previousState = lifecycleState;
    }

    /**
     * Leaves every field at its default: counters 0, references and states null, pendingResume
     * false.
     */
    public LifecycleTracker() {
    }
}
