package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows an activity's native screens (BaseFragment), one per container view, and moves them
 * along with the activity: resumed while it is resumed, paused with it, dropped when it ends.
 */
public final class TransitionHost implements DefaultLifecycleObserver {
    public final ComponentActivity activity;
    /** The screen shown in each container, by container id. */
    public final SparseArray<BaseFragment> shown = new SparseArray<>();
    /** True from onStop until the next onStart, when the activity state is saved. */
    public boolean stateSaved;
    /** Whether the host is active (TaskRunnable2 kind 9 sets it). */
    public boolean active;

    /** Back-stack role: the entries navigations left to go back to, newest last. */
    public final java.util.ArrayList<Object> backStack = new java.util.ArrayList<>();
    /** The primary navigation screen, whose own host goes back first; null when none. */
    public BaseFragment primary;

    public TransitionHost(ComponentActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Takes the back-stack entries to pop into records (newest first, each with true in popFlags):
     * the newest for a negative index, else those above index (with flags & 1, index too). False
     * when there is nothing to pop.
     */
    public final boolean popState(java.util.ArrayList records, java.util.ArrayList popFlags, int index, int flags) {
        int last = this.backStack.size() - 1;
        int from = index < 0 ? last : ((flags & 1) != 0 ? index : index + 1);
        if (last < 0 || from < 0 || from > last) {
            return false;
        }
        for (int i = last; i >= from; i--) {
            records.add(this.backStack.remove(i));
            popFlags.add(Boolean.TRUE);
        }
        return true;
    }

    /** Pops at once (see popState); true when an entry was popped. */
    public final boolean popImmediate(int index, int flags) {
        return popState(new java.util.ArrayList(), new java.util.ArrayList(), index, flags);
    }

    /** The screen shown in the container, or null. */
    public final BaseFragment findById(int containerId) {
        return this.shown.get(containerId);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isStateSaved() {
        return this.stateSaved;
    }

    /** Drops the container's screen and shows this one there; it resumes at once if the activity is resumed. */
    public final void replace(int containerId, BaseFragment screen) {
        ViewGroup container = this.activity.findViewById(containerId);
        BaseFragment old = this.shown.get(containerId);
        if (old != null) {
            old.destroyView();
        }
        container.removeAllViews();
        this.shown.put(containerId, screen);
        View view = screen.createView(this.activity, container);
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            screen.resume();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.stateSaved = false;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        for (int i = 0; i < this.shown.size(); i++) {
            this.shown.valueAt(i).resume();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        for (int i = 0; i < this.shown.size(); i++) {
            this.shown.valueAt(i).pause();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.stateSaved = true;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        for (int i = 0; i < this.shown.size(); i++) {
            this.shown.valueAt(i).destroyView();
        }
        this.shown.clear();
    }
}
