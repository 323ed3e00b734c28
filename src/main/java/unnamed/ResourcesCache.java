package unnamed;

import java.util.WeakHashMap;

/** Colour state lists inflated per resources-and-theme key (a ResourcesKey), and a TypedValue per thread. */
public final class ResourcesCache {
    /** Guards cache. */
    public static final Object cacheLock = new Object();
    /** ResourcesKey to a SparseArray of CacheEntry by resource id. */
    public static final WeakHashMap cache = new WeakHashMap();
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    private ResourcesCache() {
    }
}
