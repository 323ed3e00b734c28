package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Entries by stream key (e.g. Boolean.FALSE for a stream the device can't serve). */
public final class NodeRegistry {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();

    /** The entry of the key, or null when it has none. */
    public Object lookup(Object key) {
        return key == null ? null : entries.get(key);
    }
}
