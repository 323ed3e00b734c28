package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity whose lifecycle others observe; used as the Context media sources are read with.
 */
public abstract class EventSource extends BaseActivity implements ComponentOwner {
    /** Observers of this activity's lifecycle steps. */
    public final LifecycleObservers dispatcher = new LifecycleObservers(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatcher.dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatcher.dispatch(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatcher.dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        dispatcher.dispatch(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatcher.dispatch(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatcher.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    /** Work queued to run on the owner's next pass. */
    public final List<Runnable> pendingWork = new ArrayList<>();

    /** Runs and clears the source's queued work, in order. */
    public static void runPending(EventSource source) {
        List<Runnable> work = new ArrayList<>(source.pendingWork);
        source.pendingWork.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    /** The registered observers; each is told every later lifecycle step in order. */
    public static final class LifecycleObservers {
        public final ComponentOwner owner;
        private final List<StreamCallbackListener> observers = new ArrayList<>();

        public LifecycleObservers(ComponentOwner owner) {
            this.owner = owner;
        }

        public void register(StreamCallbackListener observer) {
            observers.add(observer);
        }

        public void dispatch(LifecycleEvent event) {
            for (StreamCallbackListener observer : new ArrayList<>(observers)) {
                observer.onEvent(owner, event);
            }
        }
    }
}
