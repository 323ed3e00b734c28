package unnamed;

import java.util.ArrayList;

/** A Live as the viewer opens it: its metadata and the latest comments, oldest first. */
public final class LiveSnapshot {
    public final LiveMetadata metadata;
    /** {@link LiveComment} rows. */
    public final ArrayList comments;

    public LiveSnapshot(LiveMetadata metadata, ArrayList comments) {
        this.metadata = metadata;
        this.comments = comments;
    }
}
