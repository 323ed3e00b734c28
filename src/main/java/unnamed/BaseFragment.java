package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A native screen shown inside an activity's container. The host creates its view with
 * {@link #createView}, tells it when it resumes and pauses, and destroys the view with
 * {@link #destroyView}; the screen answers through the lifecycle methods it overrides.
 */
public abstract class BaseFragment {
    private Activity activity;
    private Bundle arguments;
    /** The screen's view while it has one, else null. */
    public View mView;
    private boolean resumed;

    /** Sets the arguments the screen was made with. */
    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The arguments the screen was made with, or null. */
    public final Bundle getArguments() {
        return arguments;
    }

    /** Makes the screen's view; null when it has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called once the view is made. */
    public void onViewCreated(View view) {
    }

    /** Called when the screen comes to the front. */
    public void onResume() {
    }

    /** Called when the screen leaves the front. */
    public void onPause() {
    }

    /** Called before the view is dropped. */
    public void onDestroyView() {
    }

    /** Attaches the screen to the activity and makes its view in the container. */
    public final View createView(Activity host, ViewGroup container) {
        this.activity = host;
        View created = onCreateView(LayoutInflater.from(host), container);
        this.mView = created;
        if (created != null) {
            onViewCreated(created);
        }
        return created;
    }

    /** Brings the screen to the front (once). */
    public final void resume() {
        if (!resumed && activity != null) {
            resumed = true;
            onResume();
        }
    }

    /** Takes the screen from the front (once). */
    public final void pause() {
        if (resumed) {
            resumed = false;
            onPause();
        }
    }

    /** Pauses the screen, drops its view and detaches it from the activity. */
    public final void destroyView() {
        pause();
        if (mView != null) {
            onDestroyView();
        }
        mView = null;
        activity = null;
    }

    /** Whether the screen is attached to an activity. */
    public final boolean isAdded() {
        return activity != null;
    }

    /** Whether the screen is at the front. */
    public final boolean isResumed() {
        return resumed;
    }

    /** The screen's view, or null when it has none now. */
    public final View getView() {
        return mView;
    }

    /** The screen's view; fails when it has none now. */
    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    /** The activity the screen is attached to, or null. */
    @SuppressWarnings("unchecked")
    public final <T> T getActivity() {
        return (T) activity;
    }

    /** The activity the screen is attached to; fails when it is not attached. */
    public final <T> T requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }

    /** Same as {@link #getActivity()}. */
    public final <T> T getHostActivity() {
        return getActivity();
    }

    /** The activity's resources; fails when not attached. */
    public final Resources getResources() {
        return requireContext().getResources();
    }

    /** The string resource; fails when not attached. */
    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    /** Starts the activity from the host activity. */
    public final void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    /** The context of the activity, or null when not attached. */
    public final Context getContext() {
        return activity;
    }

    /** The context of the activity; fails when it is not attached. */
    public final Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }
}
