package unnamed;

import android.os.Bundle;

/** The state a screen restored, handed out once per key to the parts that saved it. */
public final class StateRegistry implements NavHandle {
    /** The restored state; null when nothing was restored. */
    public Bundle restoredState;

    /** The state saved under key, removed so it is given only once; null when there is none. */
    public Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }
}
