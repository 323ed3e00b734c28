/*
 * Base for read-only maps: subclasses supply lookup, size and the three views, while this class
 * turns every mutator into UnsupportedOperationException. The entry set, key set and values view
 * are each built once on first request through the abstract create methods, then cached in
 * transient fields. equals, hashCode, toString, containsKey, containsValue and getOrDefault are
 * all derived from get, size and those cached views. The static copyOf returns an existing
 * instance unchanged when it can, and otherwise copies the entries through a builder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * Lazily filled by entrySet; transient, so a deserialized map starts with null here and
     * rebuilds the view on first use.
     */
    public transient ImmutableSetBase entrySetCache;
    /**
     * Lazily filled by keySet; null until first requested.
     */
    public transient ImmutableSetBase keySetCache;
    /**
     * Lazily filled by getValuesView, which both values and containsValue go through.
     */
    public transient ImmutableCollection3 valuesCache;

    /**
     * Called at most once per map while entrySetCache stays set, so an implementation may build a
     * fresh view object each time.
     */
    public abstract ImmutableSetBase createEntrySet();

    public abstract ImmutableSetBase createKeySet();

    public abstract ImmutableCollection3 createValues();

    /**
     * copyOf treats a map that reports true here as unfit for sharing and copies it instead of
     * returning it.
     */
    public abstract boolean isPartial();

    @Override
    public abstract Object get(Object key);

    @Override
    public Collection values() {
        return getValuesView();
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return getValuesView().contains(obj);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null, so this answer is exactly as
        // good as the subclass's get.
        return get(obj) != null;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // Each mutator is final and throws, so no subclass can make the map writable through the
        // Map interface.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableSetBase entrySet() {
        // Fast path: return the view built by an earlier call.
        ImmutableSetBase immutableCollection = this.entrySetCache;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        immutableCollection = createEntrySet();
        this.entrySetCache = immutableCollection;
        return immutableCollection;
    }

    @Override
    public ImmutableSetBase keySet() {
        ImmutableSetBase immutableCollection = this.keySetCache;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        immutableCollection = createKeySet();
        this.keySetCache = immutableCollection;
        return immutableCollection;
    }

    public ImmutableCollection3 getValuesView() {
        ImmutableCollection3 immutableCollection3 = this.valuesCache;
        if (immutableCollection3 != null) {
            return immutableCollection3;
        }
        immutableCollection3 = createValues();
        this.valuesCache = immutableCollection3;
        return immutableCollection3;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is delegated entirely, so two maps compare by whatever MapEquality.mapsEqual
        // decides.
        return MapEquality.mapsEqual(this, obj);
    }

    @Override
    public final int hashCode() {
        // The hash is taken over the entry set only, which keeps it consistent with equality
        // defined on entries.
        return SetUtils.setHashCode(entrySet());
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // The default is also returned when get yields null, not only when the key is absent.
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final String toString() {
        int size = size();
        Checks.checkNonNegative(size, "size");
        // Capacity guesses 8 characters per entry, computed in long so a huge size cannot overflow
        // int, and capped at 2^30: 3 entries give 24, 200,000,000 entries give 1,073,741,824.
        StringBuilder stringBuilder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        stringBuilder.append('{');
        // i is 1 until the first entry is written, so the ", " separator goes only before the
        // second and later entries; an empty map prints "{}".
        int i = 1;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (i == 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append('=');
            stringBuilder.append(entry.getValue());
            i = 0;
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Returns a new ComplexColor builder created with the arguments 4 and 10, the same second
     * argument copyOf uses.
     */
    public static ComplexColor builder() {
        return new ComplexColor(4, 10);
    }

    public static ImmutableMap copyOf(Map map) {
        boolean hasEntries = false;
        // The map is copied when it is not an ImmutableMap, when it is a SortedMap, or when it
        // reports isPartial; only a non-sorted, non-partial ImmutableMap is returned as is.
        if ((!(map instanceof ImmutableMap) || (map instanceof SortedMap)) || ((ImmutableMap) map).isPartial()) {
            Collection set = map.entrySet();
            if (set != null) {
                hasEntries = true;
            }
            // The entry count sizes the builder; when entrySet returns null the builder starts
            // with 4 instead.
            ComplexColor builder = new ComplexColor(hasEntries ? set.size() : 4, 10);
            builder.putEntries(set);
            // The copy is built after all entries have been added by putEntries.
            return builder.build(true);
        }
        return (ImmutableMap) map;
    }
}
