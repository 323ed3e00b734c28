package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's own activities. */
public abstract class BaseActivity extends AppCompatActivity {
    private TransitionHost transitionHost;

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

    /** Same as {@link #registerForResult(Object, Object)}. */
    public final Object registerLauncher(Object callback, Object contract) {
        return registerForResult(callback, contract);
    }

    /** Same as {@link #registerForResult(Object, Object)}. */
    public final Object registerResultLauncher(Object callback, Object contract) {
        return registerForResult(callback, contract);
    }
}
