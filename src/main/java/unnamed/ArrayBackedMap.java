package unnamed;

import java.util.Collection;

/** An {@link InternalRendererCache} with the key queries its key view asks for. */
public class ArrayBackedMap extends InternalRendererCache {
    public final boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public final boolean containsAll(Collection collection) {
        return keys.containsAll(collection);
    }

    /** Removes every entry whose key is in collection; true when one was removed. */
    public final boolean removeAll(Collection collection) {
        int before = size;
        for (int i = size - 1; i >= 0; i--) {
            if (collection.contains(keys.get(i))) {
                removeAt(i);
            }
        }
        return size != before;
    }
}
