/*
 * Holds an active or inactive state and a map from each listener to the executor it was added
 * with, and pushes every state change to those listeners on their executors. setActive switches
 * the state; when it goes inactive, it first cancels every future in pendingRequests and empties
 * the list, and only then notifies. addListener, removeListener and getPending do not touch the
 * map or list themselves; they post tasks to the host's executor. getPending returns a future
 * whose completion is left to the task it posts. If posting fails, the returned future is already
 * failed with that exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FlowDataSource implements DataSource, ListenerRegistry {
    /**
     * Starts INACTIVE, so a first setActive(false) sends nothing.
     */
    public ActiveState state;
    public final RecorderEncoder host;
    public final LinkedHashMap listeners;
    /**
     * Futures cancelled and dropped when the source turns inactive.
     */
    public final ArrayList pendingRequests;

    public final void setActive(boolean active) {
        ActiveState state2;
        ActiveState state3;
        if (active) {
            state2 = ActiveState.ACTIVE;
        } else {
            state2 = ActiveState.INACTIVE;
        }
        // Only a real change goes on; setting the current state again cancels nothing and notifies
        // no one.
        if (state != state2) {
            state = state2;
            if (state2 == ActiveState.INACTIVE) {
                ArrayList arrayList = pendingRequests;
                for (int index = 0; index < arrayList.size(); index++) {
                    ((ListenableFuture) arrayList.get(index)).cancel(true);
                }
                // Cleared after cancelling, so a later switch to inactive does not cancel the same
                // futures again.
                arrayList.clear();
            }
            // Each entry's value is the executor its listener was registered with. A rejecting
            // executor only produces a warning, so the remaining listeners are still notified.
            for (Map.Entry state4 : (Set<Map.Entry>) listeners.entrySet()) {
                try {
                    state3 = state2;
                    ((Executor) state4.getValue()).execute(new RunnableTask(2, state4, state3));
                } catch (RejectedExecutionException e) {
                    DebugFlags.logWarning(host.tag, "Unable to post to the supplied executor.", e);
                }
            }
        }
    }

    public FlowDataSource(RecorderEncoder registry2) {
        host = registry2;
        listeners = new LinkedHashMap();
        state = ActiveState.INACTIVE;
        pendingRequests = new ArrayList();
    }

    @Override
    public final void addListener(Executor executor, Observer observer) {
        // Registration runs as a task on the host executor rather than on the caller's thread.
        host.executor.execute(new DispatchTask5(this, observer, executor, 1));
    }

    @Override
    public final ListenableFuture getPending() {
        DeferredHolder deferredHolder = new DeferredHolder();
        deferredHolder.handler = new FatalErrorHandler();
        deferredHolder.future = new ResultFuture(deferredHolder);
        deferredHolder.tag = DrawableFactory.class;
        try {
            host.executor.execute(new BufferStateTask(this, deferredHolder, 1));
            // The tag becomes fetchData only after posting succeeded; if execute throws, the catch
            // fails the future with that exception instead.
            deferredHolder.tag = "fetchData";
        } catch (Exception exception) {
            ((ResultFuture) deferredHolder.future).setException(exception);
        }
        return (ListenableFuture) deferredHolder.future;
    }

    @Override
    public final void removeListener(Observer observer) {
        host.executor.execute(new RunnableTask(3, this, observer));
    }
}
