package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.function.Consumer;

/** Base of the app's own activities. */
public abstract class BaseActivity extends AppCompatActivity {
    private TransitionHost transitionHost;
    /** The lifecycle the screens this activity hosts follow (see ActivityHost), moved with the activity's own. */
    public final LifecycleRegistry sessionHandler = new LifecycleRegistry(this);
    /** Saves the hosted screens' state; its owner is the registry of the state they restored. */
    public final SavedStateHandlesProvider navigation = new SavedStateHandlesProvider(new StateRegistry(), this::getRegistry);
    private CloseableRegistry registry;

    {
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            sessionHandler.handleLifecycleEvent(LifecycleEvent.valueOf(event.name()));
            // Takes over the store a configuration change carried, while it can still be read.
            if (event == Lifecycle.Event.ON_CREATE) {
                getRegistry();
            }
            // The hosted view models outlive a configuration change, not the activity's end.
            if (event == Lifecycle.Event.ON_DESTROY && registry != null && !isChangingConfigurations()) {
                registry.closeAll();
            }
        });
    }

    /** The store of the hosted screens' view models: the one carried over a configuration change, else a new one. */
    public final CloseableRegistry getRegistry() {
        if (registry == null) {
            registry = (CloseableRegistry) getLastCustomNonConfigurationInstance();
        }
        if (registry == null) {
            registry = new CloseableRegistry();
        }
        return registry;
    }

    /** Carries the store of the hosted view models over a configuration change. */
    @Override
    @SuppressWarnings("deprecation")
    public Object onRetainCustomNonConfigurationInstance() {
        return registry;
    }

    /** The host of this activity's native screens, made on first use. */
    public final TransitionHost getTransitionHost() {
        if (transitionHost == null) {
            transitionHost = new TransitionHost(this);
        }
        return transitionHost;
    }

    /**
     * Registers for an activity result: the contract (an ActivityResultContract) starts the
     * request, the callback (an ActivityResultCallback) gets the result. Returns the launcher.
     */
    @SuppressWarnings("unchecked")
    public final Object registerForResult(Object callback, Object contract) {
        return registerForActivityResult((ActivityResultContract) contract, (ActivityResultCallback) callback);
    }

    /** Hands the text of {@code input} to {@code afterChange} after every change. */
    public static void watchText(TextView input, Consumer<Editable> afterChange) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                afterChange.accept(s);
            }
        });
    }
}
