package unnamed;

import android.media.metrics.LogSessionId;

/**
 * The platform log session a player's metrics are reported under; none until one is set.
 */
public final class SessionIdHolder {
    public Object logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
}
