package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Turns a platform session queue into the queue a legacy controller keeps. */
public final class QueueItemConverter {
    /** A copy of the queue's items (platform MediaSession.QueueItem), or null for no queue. */
    public static ArrayList fromPlatformQueue(List queue) {
        return queue == null ? null : new ArrayList(queue);
    }
}
