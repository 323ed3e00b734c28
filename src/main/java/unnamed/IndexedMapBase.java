package unnamed;

import java.util.ArrayList;

/**
 * An array map's storage: size entries whose keys and values sit in two parallel lists, read and
 * removed by index. Its views (ArrayMapCollection, MapKeySetView) and IndexedIterator work on it.
 */
public class IndexedMapBase {
    public int size;
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();

    public final Object keyAt(int index) {
        return keys.get(index);
    }

    public final Object valueAt(int index) {
        return values.get(index);
    }

    /** The value of entry index. */
    public final Object elementAt(int index) {
        return values.get(index);
    }

    /** The index of the first entry holding value, or -1. */
    public final int indexOf(Object value) {
        return values.indexOf(value);
    }

    /** Removes entry index; returns its value. */
    public final Object removeAt(int index) {
        keys.remove(index);
        size--;
        return values.remove(index);
    }

    public final void clear() {
        keys.clear();
        values.clear();
        size = 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
