package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;

/** One entry of a media session's queue: its description and queue id, or an existing platform entry. */
public final class LegacyQueueItem {
    /** The platform entry this was made from; null when made from a description. */
    public final MediaSession.QueueItem platformItem;
    public final MediaDescription description;
    public final long queueId;

    public LegacyQueueItem(MediaSession.QueueItem platformItem, MediaDescription description, long queueId) {
        this.platformItem = platformItem;
        this.description = description;
        this.queueId = queueId;
    }

    public MediaSession.QueueItem toPlatform() {
        return platformItem != null ? platformItem : new MediaSession.QueueItem(description, queueId);
    }
}
