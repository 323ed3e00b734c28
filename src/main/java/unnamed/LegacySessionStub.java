package unnamed;

import android.media.session.MediaSession;
import java.util.ArrayList;
import java.util.List;

/** The platform media session a media3-style session mirrors for older controllers. */
public final class LegacySessionStub {
    public final SessionCompat sessionCompat;

    public LegacySessionStub(SessionCompat sessionCompat) {
        this.sessionCompat = sessionCompat;
    }

    /** Publishes queue (LegacyQueueItems) as the session's queue. */
    public static void updateQueue(SessionCompat sessionCompat, List queue) {
        MediaSession session = ((SessionCompatImpl) sessionCompat.impl).session;
        List<MediaSession.QueueItem> items = new ArrayList<>();
        for (Object item : queue) {
            items.add(((LegacyQueueItem) item).toPlatform());
        }
        session.setQueue(items);
    }
}
