/*
 * A one-element set backed by a single-entry map and a one-element list: the map answers
 * membership, and the list does iteration and array copying.
 */
package unnamed;

import java.util.Iterator;

public final class SingleKeySet extends AbstractValueSet {
    public final transient SingleEntryMap map;
    public final transient SingletonImmutableList2 list;

    public SingleKeySet(SingleEntryMap singleEntryMap, SingletonImmutableList2 singleElementList) {
        super(1);
        this.map = singleEntryMap;
        this.list = singleElementList;
    }

    @Override
    public final boolean contains(Object obj) {
        // An object is a member only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.list.copyIntoArray(objArr);
    }

    @Override
    public final int size() {
        // Always 1, matching the value passed to the superclass constructor.
        return 1;
    }
}
