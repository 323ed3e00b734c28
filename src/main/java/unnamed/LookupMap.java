/*
 * Holds size key/value pairs in one array, with the key at 2i and its value at 2i + 1. get finds a
 * value by scanning the keys in order. The entry view reads that array directly, while the key and
 * value views copy every other slot into a new list.
 */
package unnamed;

import java.util.Objects;

/**
 * An immutable map over one array of alternating keys and values (key i at 2i, its value at
 * 2i + 1), in insertion order. Lookups scan the keys.
 */
public class LookupMap extends ImmutableMap {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public LookupMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        // A null key returns null without scanning.
        if (key == null) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            if (Objects.equals(alternatingKeysAndValues[2 * i], key)) {
                return alternatingKeysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ImmutableSetBase createEntrySet() {
        return new MapEntrySet2(this, alternatingKeysAndValues, size);
    }

    @Override
    public ImmutableSetBase createKeySet() {
        return new MapKeySet2(this, everyOther(0));
    }

    @Override
    public ImmutableCollection3 createValues() {
        return everyOther(1);
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    /**
     * Offset 0 picks keys and 1 picks values; with size 2 and array [a, 1, b, 2], offset 1 gives
     * [1, 2].
     */
    private ImmutableList2 everyOther(int offset) {
        Object[] items = new Object[size];
        for (int i = 0; i < size; i++) {
            items[i] = alternatingKeysAndValues[2 * i + offset];
        }
        return ImmutableList2.createFromArray(size, items);
    }
}
