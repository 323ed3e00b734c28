package unnamed;

import android.os.Looper;

/** A player's state as the app thread sees it; it may only be read on that thread. */
public final class PlayerCore {
    public final Looper applicationLooper;
    public final State state = new State();

    public PlayerCore(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /** Throws when called off the player's application thread. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    /** What the player shows now. */
    public static final class State {
        /** The command buttons of the current layout. */
        public ColumnBatch columns = ColumnBatch.EMPTY;
    }
}
