package unnamed;

import java.util.Iterator;

/**
 * A live view of a multimap's keys, backed by its map.
 */
public final class KeyIterable implements Iterable<Object> {
    public final ArrayHolder owner;
    public final BackingMap map;

    public KeyIterable(ArrayHolder owner, BackingMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        return map.keySet().iterator();
    }
}
