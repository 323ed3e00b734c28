package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entry set of a {@link TransformedMap}: the backing map's entries with each value passed
 * through the map's transform; removing goes to the backing map.
 */
public final class EntrySetView extends AbstractSet {
    public final TransformedMap map;
    public final int kind;

    public EntrySetView(TransformedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        Iterator backing = map.backingMap.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return backing.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) backing.next();
                return new AbstractMap.SimpleImmutableEntry(entry.getKey(),
                        map.valueTransform.apply(entry.getKey(), entry.getValue()));
            }

            @Override
            public void remove() {
                backing.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
