package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts a registered activity-result request (a picker, a capture, a permission prompt) with its
 * input; the result goes to the callback it was registered with.
 */
public class Operation {
    /** The registered launcher; subclasses that delegate leave it null. */
    public final ActivityResultLauncher launcher;

    public Operation(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public Operation() {
        this(null);
    }

    /** Launches the request with input. */
    public void launch(Object input) {
        launcher.launch(input);
    }

    /** Same as {@link #launch}. */
    public final void dispatch(Object input) {
        launch(input);
    }
}
