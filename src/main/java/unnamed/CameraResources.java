package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What a camera source holds while it runs: the released flag (an AtomicBoolean), the camera
 * presence state (a PresenceState), the camera-id collector (an AudioRouter) and the lazily made
 * cache (a CacheStore of a CacheEntry).
 */
public final class CameraResources {
    public final Object released = new AtomicBoolean(false);
    public Object presence;
    public Object router;
    public Object cache;
}
