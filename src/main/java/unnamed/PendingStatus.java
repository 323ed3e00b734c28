package unnamed;

import java.io.File;

/**
 * A status update kept on the device until it is posted: its media file, type, caption and kind.
 */
public final class PendingStatus {
    public final String path;
    public final String mime;
    public final String caption;
    public final String kind;
    /** Milliseconds since the epoch. */
    public final long createdAt;

    public PendingStatus(String path, String mime, String caption, String kind, long createdAt) {
        this.path = path;
        this.mime = mime;
        this.caption = caption;
        this.kind = kind;
        this.createdAt = createdAt;
    }

    /** The media file. */
    public File file() {
        return new File(path);
    }
}
