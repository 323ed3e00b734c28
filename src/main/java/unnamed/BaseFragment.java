package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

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
    /** The lifecycle of the screen's view while it has one, else null. */
    private ViewLifecycle viewLifecycle;

    /** A lifecycle that lives from view creation to {@link #destroyView}. */
    private static final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** The owner of the view's lifecycle, or null when the screen has no view now. */
    public final LifecycleOwner getViewLifecycleOwner() {
        return viewLifecycle;
    }

    /**
     * Analytics role: the hub (an AnalyticsSettings) a measurement component belongs to; null for
     * a screen.
     */
    public final Object owner;
    private boolean prepared;

    public BaseFragment() {
        this.owner = null;
    }

    /** Saved-state role: the controller of the screen's saved state, and the state it was made from (null when none). */
    public final SessionState2 registryController = new SessionState2((ScopeProvider) null);
    public Bundle savedState;

    /** The factory of the view models of this screen's view, made on first use. */
    public ViewModelProviderFactory defaultFactory;

    public final ViewModelProviderFactory getDefaultFactory() {
        if (this.defaultFactory == null) {
            Context app = requireContext().getApplicationContext();
            this.defaultFactory = new SavedStateViewModelFactory(app instanceof android.app.Application ? (android.app.Application) app : null, this, getArguments());
        }
        return this.defaultFactory;
    }

    /** Analytics role: a measurement component of the hub. */
    protected BaseFragment(Object owner) {
        this.owner = owner;
    }

    /** Analytics role: whether the component is switched on once prepared; off unless it says so. */
    public boolean isEnabled() {
        return false;
    }

    /** Analytics role: whether the component can schedule jobs with the system; no unless it says so. */
    public boolean canScheduleJobs() {
        return false;
    }

    /** Analytics role: sets the component up, once. */
    public final void prepare() {
        if (prepared) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prepared = true;
    }

    /** Analytics role: whether {@link #prepare()} has run. */
    public final boolean isPrepared() {
        return prepared;
    }

    /** Analytics role: throws unless the component has been prepared. */
    public final void checkInitialized() {
        if (!prepared) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Analytics role: throws unless the hub this component belongs to is set up (context, prefs and log). */
    public final void checkState() {
        if (!(owner instanceof AnalyticsSettings) || !((AnalyticsSettings) owner).isReady()) {
            throw new IllegalStateException("Analytics hub not set up");
        }
    }

    /** Analytics role: throws when called on the main thread; components run on the hub's worker. */
    public final void checkThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Activity-result requests made before the screen was attached, registered on attach. */
    private final java.util.ArrayList<Object[]> resultRequests = new java.util.ArrayList<>();
    /** The launchers registered with the current activity, unregistered when the view is destroyed. */
    private final java.util.ArrayList<androidx.activity.result.ActivityResultLauncher<Object>> resultLaunchers = new java.util.ArrayList<>();
    /** A fresh id of this screen, naming its activity-result requests; requestCounter numbers them. */
    public final String instanceId = java.util.UUID.randomUUID().toString();
    public final java.util.concurrent.atomic.AtomicInteger requestCounter = new java.util.concurrent.atomic.AtomicInteger();
    private final String resultKey = "screen_" + instanceId + "_rq#";

    /**
     * Registers an activity-result request. The returned operation can be launched once the
     * screen is attached to a ComponentActivity; the callback gets the result.
     */
    public final <I, O> DelegatingOperation registerForActivityResult(
            androidx.activity.result.ActivityResultCallback<O> callback,
            androidx.activity.result.contract.ActivityResultContract<I, O> contract) {
        java.util.concurrent.atomic.AtomicReference<Operation> ref = new java.util.concurrent.atomic.AtomicReference<>();
        resultRequests.add(new Object[]{ref, contract, callback});
        if (activity != null) {
            registerResults(activity);
        }
        return new DelegatingOperation(ref);
    }

    @SuppressWarnings("unchecked")
    private void registerResults(Activity host) {
        if (!(host instanceof androidx.activity.ComponentActivity)) {
            return;
        }
        androidx.activity.result.ActivityResultRegistry registry = ((androidx.activity.ComponentActivity) host).getActivityResultRegistry();
        for (int i = 0; i < resultRequests.size(); i++) {
            Object[] request = resultRequests.get(i);
            java.util.concurrent.atomic.AtomicReference<Operation> ref = (java.util.concurrent.atomic.AtomicReference<Operation>) request[0];
            if (ref.get() == null) {
                androidx.activity.result.ActivityResultLauncher<Object> launcher = registry.register(resultKey + i,
                        (androidx.activity.result.contract.ActivityResultContract<Object, Object>) request[1],
                        (androidx.activity.result.ActivityResultCallback<Object>) request[2]);
                resultLaunchers.add(launcher);
                ref.set(new Operation(launcher));
            }
        }
    }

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
        registerResults(host);
        View created = onCreateView(LayoutInflater.from(host), container);
        this.mView = created;
        if (created != null) {
            viewLifecycle = new ViewLifecycle();
            viewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
            onViewCreated(created);
        }
        return created;
    }

    /** Brings the screen to the front (once). */
    public final void resume() {
        if (!resumed && activity != null) {
            resumed = true;
            if (viewLifecycle != null) {
                viewLifecycle.registry.setCurrentState(Lifecycle.State.RESUMED);
            }
            onResume();
        }
    }

    /** Takes the screen from the front (once). */
    public final void pause() {
        if (resumed) {
            resumed = false;
            onPause();
            if (viewLifecycle != null) {
                viewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
            }
        }
    }

    /** Pauses the screen, drops its view and detaches it from the activity. */
    public final void destroyView() {
        pause();
        if (mView != null) {
            onDestroyView();
        }
        if (viewLifecycle != null) {
            viewLifecycle.registry.setCurrentState(Lifecycle.State.DESTROYED);
            viewLifecycle = null;
        }
        mView = null;
        for (androidx.activity.result.ActivityResultLauncher<Object> launcher : resultLaunchers) {
            launcher.unregister();
        }
        resultLaunchers.clear();
        for (Object[] request : resultRequests) {
            ((java.util.concurrent.atomic.AtomicReference<?>) request[0]).set(null);
        }
        activity = null;
    }

    /** The host of the screens shown inside this one, made on first use; needs the screen attached. */
    private TransitionHost childHost;

    public final TransitionHost getChildHost() {
        if (childHost == null) {
            childHost = new TransitionHost((androidx.activity.ComponentActivity) activity);
        }
        return childHost;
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
