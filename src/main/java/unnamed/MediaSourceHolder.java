/*
 * Wraps a media source in a MaskingMediaSource, with fields for attachments, a reference count and
 * a released flag.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaSourceHolder implements SourceInfoHolder {
    public final MaskingMediaSource wrappedSource;

    public final Object lock;
    public final ArrayList attachments;
    public int refCount;
    public boolean released;

    public MediaSourceHolder(MediaSourceBase mediaSourceBase, boolean z) {
        this.wrappedSource = new MaskingMediaSource(mediaSourceBase, z);
        this.attachments = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getUid() {
        // The lock object doubles as the uid. It is a plain Object, so each holder's uid is unique
        // by identity.
        return this.lock;
    }

    @Override
    public final Timeline getTimeline() {
        return this.wrappedSource.timeline;
    }
}
