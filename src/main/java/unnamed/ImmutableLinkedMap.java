/*
 * A LinkedHashMap that can be frozen. put, putAll, remove and clear each call checkMutable first,
 * and checkMutable calls Logger2.throwReadOnly when the mutable flag is false. The shared EMPTY
 * instance is frozen at class load, and the no-argument constructor and mutableCopy produce
 * mutable maps. put and putAll reject null keys and values through getClass(). equals and hashCode
 * compare byte[] values by content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap<Object, Object> {
    public static final ImmutableLinkedMap EMPTY;
    public boolean mutable;

    static {
        ImmutableLinkedMap empty = new ImmutableLinkedMap();
        EMPTY = empty;
        empty.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * A byte array hashes by content: start at its length, fold each byte in as hash * 31 + byte,
     * and turn a final 0 into 1. For example, {1, 2} gives (2 * 31 + 1) * 31 + 2 = 1955, and an
     * empty array gives 1. Any other non-CodedEnum object uses its own hashCode, so null throws
     * NullPointerException.
     */
    public static int hashObject(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = InternalDefaults.CHARSET;
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            int result = hash == 0 ? 1 : hash;
            return result;
        } else if (obj instanceof CodedEnum) {
            Logger2.throwReadOnly();
            return 0;
        } else {
            return obj.hashCode();
        }
    }

    /**
     * An empty source gives a fresh map, which the no-argument constructor makes mutable.
     * Otherwise the entries are copied through the Map constructor, which leaves mutable false, so
     * the flag has to be set explicitly.
     */
    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap((Map) this);
        copy.mutable = true;
        return copy;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Logger2.throwReadOnly();
        }
    }

    public final void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * An empty map returns Collections.EMPTY_SET instead of the live entry view. equals and
     * hashCode both iterate this set.
     */
    public final Set entrySet() {
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            // A byte[] value matches another byte[] only through Arrays.equals. A byte[] compared
            // with a non-array falls through to equals, which for arrays is identity. A null value
            // throws NullPointerException at the equals call.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (otherValue instanceof byte[]) {
                    if (Arrays.equals(bytes, (byte[]) otherValue)) {
                        continue;
                    }
                    return false;
                }
            }
            if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums hashObject(value) XOR hashObject(key) over all entries, so entry order does not change
     * the result and arrays hash by content.
     */
    public final int hashCode() {
        int total = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashObject(entry.getKey());
            total += hashObject(entry.getValue()) ^ keyHash;
        }
        return total;
    }

    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = InternalDefaults.CHARSET;
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    public final void putAll(Map map) {
        checkMutable();
        for (Object key : map.keySet()) {
            Charset charset = InternalDefaults.CHARSET;
            key.getClass();
            Object value = map.get(key);
            value.getClass();
        }
        super.putAll(map);
    }

    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    /**
     * This constructor leaves mutable at its default of false, so the resulting map rejects put,
     * putAll, remove and clear until the flag is set.
     */
    public ImmutableLinkedMap(Map map) {
        super(map);
    }
}
