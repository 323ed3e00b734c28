package unnamed;

import java.util.List;

/** Picked photos or videos (their content URIs) waiting in the composer. */
public final class MediaAttachment extends PendingAttachment {
    public final List items;
    public final boolean isVideo;

    public MediaAttachment(List items, boolean isVideo) {
        this.items = items;
        this.isVideo = isVideo;
    }
}
