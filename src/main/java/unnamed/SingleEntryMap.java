/*
 * A read-only Map holding exactly one key/value pair, stored as elements[0] and elements[1].
 * Lookups compare against the stored key, and the key, value and entry views are built on first
 * use and kept in transient cache fields that equals, hashCode, containsValue and toString reuse.
 * Every mutator throws UnsupportedOperationException, and size and isEmpty report one entry. Every
 * method switches on kind, but its three branches do the same thing, so kind does not change
 * behaviour.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingleEntryMap implements Map, Serializable {
    /**
     * Entry-set view created on the first call to entrySet or hashCode and reused; transient, so
     * it is not serialized and is rebuilt on demand after deserialization.
     */
    public transient AbstractCollection entrySetCache;
    /**
     * Key at index 0 and value at index 1; get requires both to be non-null and throws
     * NullPointerException otherwise when a non-null key is looked up.
     */
    public final Object[] elements;
    /**
     * Selects a switch branch in every method; the branches for 0, 1 and any other value are
     * identical.
     */
    public final int kind;
    /**
     * Key-set view, built lazily by keySet over the same elements array.
     */
    public transient AbstractCollection keySetCache;
    /**
     * Values view shared by values and containsValue, so whichever runs first creates it.
     */
    public transient AbstractCollection valuesCache;

    /**
     * The array is kept as given, not copied, so later writes to it change what the map reports.
     */
    public SingleEntryMap(int i, Object[] objArr) {
        this.kind = i;
        this.elements = objArr;
    }

    @Override // java.util.Map
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        // A key is present exactly when get returns non-null, which holds because get never
        // returns null for a matching key.
        switch (this.kind) {
            case 0:
                return get(key) != null;
            case 1:
                return get(key) != null;
            default:
                return get(key) != null;
        }
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0: {
                // Membership is tested against the cached values view rather than elements[1]
                // directly, creating that view if values has not been called yet.
                ImmutableList singletonImmutableList = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList;
                }
                return singletonImmutableList.contains(obj);
            }
            case 1: {
                ImmutableList singletonImmutableList2 = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList2 == null) {
                    singletonImmutableList2 = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList2;
                }
                return singletonImmutableList2.contains(obj);
            }
            default: {
                ImmutableList singletonImmutableList3 = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList3 == null) {
                    singletonImmutableList3 = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList3;
                }
                return singletonImmutableList3.contains(obj);
            }
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        // The entry view wraps both this map and elements; the cast expects entrySetCache to hold
        // only a MapEntrySet, and only this method and hashCode assign it.
        switch (this.kind) {
            case 0: {
                MapEntrySet immutableMapEntrySet = (MapEntrySet) this.entrySetCache;
                if (immutableMapEntrySet == null) {
                    immutableMapEntrySet = new MapEntrySet(this, this.elements);
                    this.entrySetCache = immutableMapEntrySet;
                }
                return immutableMapEntrySet;
            }
            case 1: {
                MapEntrySet mapEntrySet = (MapEntrySet) this.entrySetCache;
                if (mapEntrySet == null) {
                    mapEntrySet = new MapEntrySet(this, this.elements);
                    this.entrySetCache = mapEntrySet;
                }
                return mapEntrySet;
            }
            default: {
                MapEntrySet mapEntrySet3 = (MapEntrySet) this.entrySetCache;
                if (mapEntrySet3 == null) {
                    mapEntrySet3 = new MapEntrySet(this, this.elements);
                    this.entrySetCache = mapEntrySet3;
                }
                return mapEntrySet3;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                return this == other ? true : other instanceof Map ? entrySet().equals(((Map) other).entrySet()) : false;
            case 1:
                return this == other ? true : other instanceof Map ? entrySet().equals(((Map) other).entrySet()) : false;
            default:
                return this == other ? true : other instanceof Map ? entrySet().equals(((Map) other).entrySet()) : false;
        }
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        // fallback stays null, so each branch returns the matched value or null.
        Object[] elements = this.elements;
        Object fallback = null;
        switch (this.kind) {
            case 0: {
                Object obj;
                // A null key can never match and yields null without touching elements.
                if (key != null) {
                    Object storedKey = elements[0];
                    // A null stored key throws NullPointerException here instead of reaching
                    // equals; the value gets the same check on a match.
                    Objects.requireNonNull(storedKey);
                    // The stored key's equals decides the match, so a lookup with an equal but
                    // distinct key object succeeds.
                    if (storedKey.equals(key)) {
                        obj = elements[1];
                        Objects.requireNonNull(obj);
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }
                return obj != null ? obj : fallback;
            }
            case 1: {
                Object obj2;
                if (key != null) {
                    Object storedKey = elements[0];
                    // getClass here serves as the null check that requireNonNull gives in the
                    // first branch.
                    storedKey.getClass();
                    if (storedKey.equals(key)) {
                        // On a match elements[1] is returned as is, so callers get the stored
                        // value instance itself.
                        obj2 = elements[1];
                        obj2.getClass();
                    } else {
                        obj2 = null;
                    }
                } else {
                    obj2 = null;
                }
                return obj2 != null ? obj2 : fallback;
            }
            default: {
                Object obj3;
                if (key != null) {
                    Object storedKey = elements[0];
                    storedKey.getClass();
                    if (storedKey.equals(key)) {
                        obj3 = elements[1];
                        obj3.getClass();
                    } else {
                        obj3 = null;
                    }
                } else {
                    obj3 = null;
                }
                return obj3 != null ? obj3 : fallback;
            }
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Object value = get(obj);
                return value != null ? value : obj2;
            }
            case 1: {
                Object value2 = get(obj);
                return value2 != null ? value2 : obj2;
            }
            default: {
                Object value3 = get(obj);
                return value3 != null ? value3 : obj2;
            }
        }
    }

    @Override // java.util.Map
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                MapEntrySet immutableMapEntrySet = (MapEntrySet) this.entrySetCache;
                if (immutableMapEntrySet == null) {
                    // hashCode may be the first user of the entry view, so it fills the cache here
                    // just as entrySet would.
                    immutableMapEntrySet = new MapEntrySet(this, this.elements);
                    this.entrySetCache = immutableMapEntrySet;
                }
                Iterator iterator = immutableMapEntrySet.iterator();
                int hashCode2 = 0;
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    hashCode2 += entry != null ? entry.hashCode() : 0;
                }
                return hashCode2;
            }
            case 1: {
                MapEntrySet mapEntrySet = (MapEntrySet) this.entrySetCache;
                if (mapEntrySet == null) {
                    mapEntrySet = new MapEntrySet(this, this.elements);
                    this.entrySetCache = mapEntrySet;
                }
                Iterator iterator2 = mapEntrySet.iterator();
                int hashCode3 = 0;
                while (iterator2.hasNext()) {
                    Object entry2 = iterator2.next();
                    hashCode3 += entry2 != null ? entry2.hashCode() : 0;
                }
                return hashCode3;
            }
            default: {
                MapEntrySet mapEntrySet3 = (MapEntrySet) this.entrySetCache;
                if (mapEntrySet3 == null) {
                    mapEntrySet3 = new MapEntrySet(this, this.elements);
                    this.entrySetCache = mapEntrySet3;
                }
                Iterator iterator3 = mapEntrySet3.iterator();
                int hashCode4 = 0;
                while (iterator3.hasNext()) {
                    Object entry3 = iterator3.next();
                    hashCode4 += entry3 != null ? entry3.hashCode() : 0;
                }
                return hashCode4;
            }
        }
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override // java.util.Map
    public final Set keySet() {
        switch (this.kind) {
            case 0: {
                SingleKeySet singletonImmutableSet = (SingleKeySet) this.keySetCache;
                if (singletonImmutableSet == null) {
                    SingletonImmutableList2 keys = new SingletonImmutableList2(0, this.elements);
                    singletonImmutableSet = new SingleKeySet(this, keys);
                    this.keySetCache = singletonImmutableSet;
                }
                return singletonImmutableSet;
            }
            case 1: {
                SingleKeySet singletonImmutableSet2 = (SingleKeySet) this.keySetCache;
                if (singletonImmutableSet2 == null) {
                    SingletonImmutableList2 keys2 = new SingletonImmutableList2(0, this.elements);
                    singletonImmutableSet2 = new SingleKeySet(this, keys2);
                    this.keySetCache = singletonImmutableSet2;
                }
                return singletonImmutableSet2;
            }
            default: {
                SingleKeySet singleEntrySet = (SingleKeySet) this.keySetCache;
                if (singleEntrySet == null) {
                    SingletonImmutableList2 keys3 = new SingletonImmutableList2(0, this.elements);
                    singleEntrySet = new SingleKeySet(this, keys3);
                    this.keySetCache = singleEntrySet;
                }
                return singleEntrySet;
            }
        }
    }

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final void putAll(Map from) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        // Removal is refused as well, so size stays 1.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                return 1;
            // Each kind reports one entry regardless of the length of elements.
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final String toString() {
        boolean first = true;
        switch (this.kind) {
            case 0: {
                // Math.min(8L, 1073741824L) is 8, so the builder starts with room for 8 characters
                // and grows as needed.
                StringBuilder builder = new StringBuilder((int) Math.min(8L, 1073741824L));
                builder.append('{');
                // The loop goes through entrySet rather than the cache field, so the view is
                // created if this is its first use.
                for (Map.Entry entry : (Iterable<Map.Entry>) (MapEntrySet) entrySet()) {
                    if (!first) {
                        builder.append(", ");
                    }
                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    first = false;
                }
                return builder.append('}').toString();
            }
            case 1: {
                StringBuilder builder2 = new StringBuilder((int) Math.min(8L, 1073741824L));
                builder2.append('{');
                for (Map.Entry entry2 : (Iterable<Map.Entry>) (MapEntrySet) entrySet()) {
                    if (!first) {
                        builder2.append(", ");
                    }
                    builder2.append(entry2.getKey());
                    builder2.append('=');
                    builder2.append(entry2.getValue());
                    first = false;
                }
                return builder2.append('}').toString();
            }
            default: {
                StringBuilder builder3 = new StringBuilder((int) Math.min(8L, 1073741824L));
                builder3.append('{');
                for (Map.Entry entry3 : (Iterable<Map.Entry>) (MapEntrySet) entrySet()) {
                    if (!first) {
                        builder3.append(", ");
                    }
                    builder3.append(entry3.getKey());
                    builder3.append('=');
                    builder3.append(entry3.getValue());
                    first = false;
                }
                return builder3.append('}').toString();
            }
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        switch (this.kind) {
            case 0: {
                SingletonImmutableList2 singletonImmutableList = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList == null) {
                    singletonImmutableList = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList;
                }
                return singletonImmutableList;
            }
            case 1: {
                SingletonImmutableList2 singletonImmutableList2 = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList2 == null) {
                    singletonImmutableList2 = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList2;
                }
                return singletonImmutableList2;
            }
            default: {
                SingletonImmutableList2 singletonImmutableList3 = (SingletonImmutableList2) this.valuesCache;
                if (singletonImmutableList3 == null) {
                    singletonImmutableList3 = new SingletonImmutableList2(1, this.elements);
                    this.valuesCache = singletonImmutableList3;
                }
                return singletonImmutableList3;
            }
        }
    }
}
