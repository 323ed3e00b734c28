/*
 * Counts how many times each object is added, using an ObjectCounts that is copied once before the
 * first write when it is flagged as shared.
 */
package unnamed;

import java.util.Objects;

public final class ListBuilder extends ElementBuilder {
    public ObjectCounts list;
    public boolean copyOnWrite;

    @Override
    @SuppressWarnings("unchecked")
    public final ElementBuilder add(Object obj) {
        insert(1, obj);
        return this;
    }

    public final void insert(int count, Object obj) {
        // list must be set before any insert.
        Objects.requireNonNull(list);
        if (count == 0) {
            return;
        }
        // When flagged, the entries are copied into a fresh ObjectCounts so the old one stays
        // unchanged. The flag is then cleared, so later inserts write in place.
        if (copyOnWrite) {
            ObjectCounts source = list;
            ObjectCounts copy = new ObjectCounts();
            copy.ensureCapacity(source.size);
            int i = source.size == 0 ? -1 : 0;
            while (i != -1) {
                Preconditions2.checkElementIndex(i, source.size);
                Object key = source.keys[i];
                Preconditions2.checkElementIndex(i, source.size);
                copy.put(source.counts[i], key);
                i++;
                if (i >= source.size) {
                    i = -1;
                }
            }
            list = copy;
        }
        copyOnWrite = false;
        // Fails on a null object.
        obj.getClass();
        ObjectCounts counts = list;
        int current = counts.count(obj);
        // Adds count to the current tally; an object seen twice and added once ends at 3.
        counts.put(current + count, obj);
    }
}
