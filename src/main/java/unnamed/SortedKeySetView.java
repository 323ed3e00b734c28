/*
 * Presents the keys of a SortedMap as a SortedSet, reading the map through the map field inherited
 * from KeySetView. Ordering queries go straight to the sorted map. Range views wrap the matching
 * sub-map together with the same outer multimap, so they stay backed by the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetView implements SortedSet {
    public final SupplierListMultimap outerMap;

    public SortedKeySetView(SupplierListMultimap twoCollectionWrapper, SortedMap delegate) {
        super(twoCollectionWrapper, delegate);
        outerMap = twoCollectionWrapper;
    }

    public SortedMap getMap() {
        // The cast relies on the constructor having received a SortedMap.
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map, firstKey throws NoSuchElementException, and lastKey does the same.
        return getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // headSet, subSet and tailSet pass the same outerMap, so every range view shares the
        // parent's backing multimap.
        return new SortedKeySetView(outerMap, getMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return getMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySetView(outerMap, getMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object
            fromElement) {
        return new SortedKeySetView(outerMap, getMap().tailMap(fromElement));
    }
}
