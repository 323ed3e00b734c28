package unnamed;

import android.media.MediaDescription;

import java.util.ArrayList;
import java.util.List;

/** A legacy media controller's queue, filled with items once their artwork has loaded. */
public final class BitmapSink {
    /** The queue items in play order. */
    public static final class Queue {
        public final List<MediaDescription> items = new ArrayList<>();

        /** Inserts item at index, or at the end when index is past it. */
        public synchronized void insert(MediaDescription item, int index) {
            this.items.add(Math.max(0, Math.min(index, this.items.size())), item);
        }
    }

    public final Queue queue = new Queue();

    /** Legacy controller role: the context, the compat controller, its callback and its host's handler. */
    public android.content.Context context;
    public FormatHolder controller;
    public ControllerCallbackHandler callback;
    public LooperHandler host;

    /** Legacy-state role: the session's reported state, not yet applied; each change replaces it. */
    public LegacyPlayerState pendingLegacyState = LegacyPlayerState.EMPTY;
    /** Whether the session's extras changed since they were last applied. */
    public boolean extrasChanged;
    /** The media controller (the app's own) this legacy controller serves. */
    public SessionController instance;

    /** The queue as kept: never null, and without empty entries. */
    public static java.util.List limitQueue(java.util.ArrayList queue) {
        java.util.ArrayList kept = new java.util.ArrayList();
        if (queue != null) {
            for (Object item : queue) {
                if (item != null) {
                    kept.add(item);
                }
            }
        }
        return kept;
    }
}
