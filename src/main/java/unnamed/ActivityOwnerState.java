/*
 * Gives a fragment-backed owner a lifecycle registry, a saved-state controller, a view-model
 * store, and a view-model factory with its creation extras. getLifecycle, getConfig and
 * getNavigator each call ensureInitialized first. Whichever of them runs first creates the
 * registry and the controller, restores saved state and runs the initializer, and this happens
 * only once. handleLifecycleEvent skips that step, so one of those getters must have run before
 * it. getSurfaceProvider and getCameraConfig both find the Application by unwrapping the
 * fragment's application context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityOwnerState implements CameraSession, ScopeProvider, CloseableRegistryOwner {
    public final BaseFragment owner;
    public final CloseableRegistry viewModelStore;
    public final EndActionListener initializer;
    public LifecycleRegistry lifecycleRegistry;
    public SessionState2 savedStateController;
    public ViewModelProviderFactory factory;

    /**
     * The registry and controller start out null and are filled by ensureInitialized on first use;
     * the fragment, the store and the initializer are fixed here.
     */
    public ActivityOwnerState(BaseFragment baseFragment, CloseableRegistry viewModelStore, EndActionListener endActionListener) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.owner = baseFragment;
        this.viewModelStore = viewModelStore;
        this.initializer = endActionListener;
    }

    @Override
    public final SessionHandler getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    public final void handleLifecycleEvent(LifecycleEvent lifecycleEvent) {
        // Uses the registry field directly, so this throws NullPointerException if
        // ensureInitialized has not yet run.
        this.lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
    }

    public final void ensureInitialized() {
        // A null registry marks the first call. Both fields are set here and never reset, so later
        // calls do nothing. Restore runs before the initializer callback.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            SessionState2 savedStateRegistryController = new SessionState2(this);
            this.savedStateController = savedStateRegistryController;
            savedStateRegistryController.performRestore();
            this.initializer.run();
        }
    }

    @Override
    public final ViewModelProviderFactory getSurfaceProvider() {
        BaseFragment baseFragment = this.owner;
        ViewModelProviderFactory defaultViewModelProviderFactory = baseFragment.getDefaultFactory();
        // If the fragment's factory differs from its defaultFactory field, that factory is cached
        // and returned on every call, replacing any earlier cached one. Otherwise one
        // SavedStateViewModelFactory is built on the first call and reused after that.
        if (!defaultViewModelProviderFactory.equals(baseFragment.defaultFactory)) {
            this.factory = defaultViewModelProviderFactory;
            return defaultViewModelProviderFactory;
        }
        if (this.factory == null) {
            Context context = baseFragment.requireContext().getApplicationContext();
            Application application = null;
            // Unwraps ContextWrapper layers until one is an Application. A context that is not a
            // wrapper ends the walk with application still null, and that null is passed on as is.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (context instanceof Application) {
                        application = (Application) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    break;
                }
            }
            this.factory = new SavedStateViewModelFactory(application, baseFragment, baseFragment.getArguments());
        }
        return this.factory;
    }

    @Override
    public final MutableExtras getCameraConfig() {
        BaseFragment baseFragment = this.owner;
        Context applicationContext = baseFragment.requireContext().getApplicationContext();
        Application application = null;
        while (true) {
            if (applicationContext instanceof ContextWrapper) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            } else {
                break;
            }
        }
        // The extras carry the Application only when one was found, and the arguments bundle only
        // when it is non-null; the fragment and this owner are always put.
        MutableExtras extras = new MutableExtras(0);
        Map map = (LinkedHashMap) extras.map;
        if (application != null) {
            map.put(ShareHelper.typeFive, application);
        }
        map.put(SignatureAlgorithms.APPLICATION_KEY, baseFragment);
        map.put(SignatureAlgorithms.VIEW_MODEL_OWNER_KEY, this);
        Bundle bundle = baseFragment.getArguments();
        if (bundle != null) {
            map.put(SignatureAlgorithms.SAVED_STATE_KEY, bundle);
        }
        return extras;
    }

    @Override
    public final CloseableRegistry getConfig() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final StateRegistry getNavigator() {
        ensureInitialized();
        // Each call casts the controller's KIND_4 value to StateRegistry.
        return (StateRegistry) this.savedStateController.KIND_4;
    }
}
