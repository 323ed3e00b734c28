package unnamed;

import android.os.Handler;

import static unnamed.Preconditions2.checkState;

/**
 * The controller an app holds: its application handler, the listener it reports to, and whether
 * the session accepted it or it was released.
 */
public final class ControllerHost {
    /** Told when the buttons the controller shows change. */
    public interface Listener {
        void onButtonsChanged();

        /** Answers a custom command sent to the controller; by default it is not supported (-6). */
        default ResultFuture onCustomCommand(CustomCommandDescriptor command) {
            return new ResultFuture(new ErrorCode(-6));
        }
    }

    public final Handler applicationHandler;
    public final Listener listener;
    public boolean accepted;
    public boolean released;

    public ControllerHost(Handler applicationHandler, Listener listener) {
        this.applicationHandler = applicationHandler;
        this.listener = listener;
    }

    /** Marks the connection accepted; a second acceptance is a bug. */
    public void notifyAccepted() {
        checkState(!accepted);
        accepted = true;
    }

    /** Releases the controller; later calls do nothing. */
    public void release() {
        released = true;
    }
}
