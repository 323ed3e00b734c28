package unnamed;

import java.util.ArrayList;

/** Whether the user may go Live now, why not, and the topics offered on the composer. */
public final class ChannelState {
    public final boolean canGoLive;
    /** Shown under the composer when going Live is blocked; null otherwise. */
    public final String blockedReason;
    /** Topic names (String) for the topic chips. */
    public final ArrayList topics;

    public ChannelState(boolean canGoLive, String blockedReason, ArrayList topics) {
        this.canGoLive = canGoLive;
        this.blockedReason = blockedReason;
        this.topics = topics;
    }
}
