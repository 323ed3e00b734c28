package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The dispatcher of the main thread: its work is posted to the main looper. Its immediate variant
 * runs work at once when already on the main thread.
 */
public final class MainDispatcherHolder extends AbstractBaseConstants {
    public static final MainDispatcherHolder dispatcher = new MainDispatcherHolder(false);

    public final boolean isImmediate;
    /** The variant that dispatches only when not on the main thread. */
    public final MainDispatcherHolder immediate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainDispatcherHolder(boolean isImmediate) {
        this.isImmediate = isImmediate;
        this.immediate = isImmediate ? this : new MainDispatcherHolder(true);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !isImmediate || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public String toString() {
        return isImmediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
