package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds one sequence of edited items (see {@link ItemSequence}): the items play one after the
 * other, and a looping sequence repeats until the longest other sequence ends.
 *
 * <p>Artwork role (the notification constructor): waits for a media notification's artwork; when
 * it arrives the notification is rebuilt with it, unless {@link #loading} was set because a newer
 * notification replaced this one.
 */
public final class SessionState2 {
    public final List items;
    public boolean looping;
    /** Artwork role: the notification being built. */
    public final NotificationBuilder notificationBuilder;
    /** Artwork role: told about the rebuilt notification. */
    public final NotificationCallback onChanged;
    /** Artwork role: set once this wait is discarded. */
    public boolean loading;

    /** Image-session role: guards closed; images are handed on only while the session is open. */
    public final Object lock = new Object();
    public boolean closed;

    public SessionState2(MediaItemHolder[] items) {
        this.items = new ArrayList(Arrays.asList(items));
        this.notificationBuilder = null;
        this.onChanged = null;
    }

    /** Saved-state role: the registry (a StateRegistry) of owner's saved state, once restored. */
    public Object KIND_4;
    public boolean restored;

    public SessionState2(ScopeProvider owner) {
        this.items = new ArrayList();
        this.notificationBuilder = null;
        this.onChanged = null;
        this.KIND_4 = new StateRegistry();
    }

    /** Saved-state role: restores the registry once; a view's owner has no saved state, so it starts empty. */
    public void performRestore() {
        if (this.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        ((StateRegistry) this.KIND_4).restoredState = null;
        this.restored = true;
    }

    /** Saved-state role: set once the registry is attached to its owner; the provider of its view models' handles, once enabled. */
    public boolean attached;
    public SavedStateHandlesProvider stateHandles;

    /** Saved-state role: attaches the registry to its owner, once, before it is restored. */
    public void attach() {
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.attached = true;
    }

    /** Saved-state role: restores the registry from state (null when there is none), once. */
    public void restore(android.os.Bundle state) {
        if (!this.attached) {
            attach();
        }
        if (this.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        ((StateRegistry) this.KIND_4).restoredState = state;
        this.restored = true;
    }

    public SessionState2(NotificationBuilder notificationBuilder, NotificationCallback onChanged) {
        this.items = new ArrayList();
        this.notificationBuilder = notificationBuilder;
        this.onChanged = onChanged;
    }

    /** Artwork role: the artwork arrived; rebuilds the notification with it unless discarded. */
    public void onArtwork(android.graphics.Bitmap artwork) {
        if (!loading) {
            notificationBuilder.setLargeIcon(artwork);
            onChanged.onNotificationChanged(notificationBuilder.build());
        }
    }

    /** TLS role: the session id, what the session was made with, and whether it may still be resumed. */
    public byte[] sessionId;
    public SessionParams parameters;
    public boolean valid = true;

    public SessionParams getParameters() {
        return this.parameters;
    }

    public byte[] id() {
        return this.sessionId;
    }

    /** Resumable: still valid and made with known parameters. */
    public boolean isUsable() {
        return this.valid && this.parameters != null;
    }

    /** Gaps may be added between items, or only before the first item (lead gap). */
    public boolean gapEnabled;
    public boolean leadGap;

    public void setGapEnabled(boolean enabled) {
        this.gapEnabled = enabled;
    }

    public void setLeadGap(boolean enabled) {
        this.leadGap = enabled;
    }

    /**
     * Adds a stretch of nothing lasting durationUs: an item with no media whose audio and video
     * are both left out. Gaps must be enabled first (a lead gap only before any item).
     */
    public void addGap(long durationUs) {
        if (!gapEnabled && !(leadGap && items.isEmpty())) {
            throw new IllegalStateException("Gaps are not enabled for this sequence");
        }
        MediaItemHolderBuilder gap = new MediaItemHolderBuilder(MediaClip.fromUri(android.net.Uri.EMPTY));
        gap.setDuration(durationUs);
        gap.removeAudio = true;
        gap.removeVideo = true;
        items.add(new MediaItemHolder(gap));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
