/*
 * Stores the parts of one capture processing node. All eight fields are final. The constructor
 * only assigns references, so the maps and objects passed in stay shared with the caller.
 */
package unnamed;

import java.util.Map;

/** A capture processing node: its target, owner, image format, settings and callbacks. */
public final class CaptureNode {
    public final Object target;
    public final Object owner;
    public final int format;
    public final Map<?, ?> settings;
    public final Map<?, ?> cachedBitmaps;
    public final Object config;
    public final Object snapshotCallback;
    /**
     * Stored as given; nothing here checks it against the format or settings.
     */
    public final boolean supported;

    public CaptureNode(Object target, Object owner, int format, Map<?, ?> settings, Map<?, ?> cachedBitmaps, Object config,
            Object snapshotCallback, boolean supported) {
        this.target = target;
        this.owner = owner;
        this.format = format;
        this.settings = settings;
        this.cachedBitmaps = cachedBitmaps;
        this.config = config;
        this.snapshotCallback = snapshotCallback;
        this.supported = supported;
    }
}
