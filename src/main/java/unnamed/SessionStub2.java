package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A media session's stub for its controllers: the connected controllers and those whose
 * connection is still being handled (TaskRunnable kind 16).
 */
public final class SessionStub2 {
    public final ConnectedControllers refresher = new ConnectedControllers();
    public final Set pendingControllers = Collections.synchronizedSet(new HashSet());

    /** The player state as this stub sends it to a controller: whole. */
    public PlayerState filterState(PlayerState state) {
        return state;
    }
}
