package unnamed;

import java.util.List;

/** A request's callbacks waiting for its result: the listener gets the list or the error. */
public final class PendingCallbacks {
    /** Told of the request's outcome once. */
    public interface Listener {
        void onResult(List result);

        void onError(Throwable error);
    }

    public final Listener listener;

    public PendingCallbacks(Listener listener) {
        this.listener = listener;
    }
}
