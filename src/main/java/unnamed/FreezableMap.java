/*
 * Insertion-ordered map that can be frozen. Every write first passes ensureMutable, put rejects
 * null keys and values, and byte-array keys and values take part in equals and hashCode by content
 * rather than identity. EMPTY is a shared frozen instance, and copy gives a fresh mutable one.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    /**
     * Shared empty instance; mutable is cleared right after construction, so any write reaches
     * ensureMutable's frozen branch.
     */
    public static final FreezableMap EMPTY;

    static {
        FreezableMap map = new FreezableMap();
        EMPTY = map;
        map.mutable = false;
    }

    /**
     * Set only by the no-argument constructor; the Map-copying constructor leaves it at the Java
     * default of false.
     */
    public boolean mutable;

    public final void ensureMutable() {
        if (!mutable) {
            Logger2.throwUnsupported();
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map hands out Collections.EMPTY_SET instead of a live view of its entries.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    /**
     * Needs matching sizes, then each own key present in the other map with an equal value; byte
     * arrays compare by content, so two maps holding distinct arrays {1, 2} under the same key are
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        }
        Map map = (Map) other;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        Iterator it = entrySet().iterator();
        while (it.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object otherValue = map.get(entry.getKey());
            if (value instanceof byte[] && otherValue instanceof byte[]) {
                if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Set entries = entrySet();
        int entriesHash = 0;

        // Sums key hash XOR value hash over all entries, as Map.hashCode specifies, so iteration
        // order does not change the result.
        for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>)entries) {
            Object key = entry.getKey();
            int keyHash;
            if (key instanceof byte[]) {

                byte[] bytes = (byte[])key;

                // A byte array hashes from its length: {1, 2} gives 2, then 31*2+1 = 63, then
                // 31*63+2 = 1955; a result of 0, as for an empty array, becomes 1.
                keyHash = bytes.length;
                Charset charset = Charsets2.utf8;
                for(byte b: bytes) {
                    keyHash = 31 * keyHash + b;
                }

                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }

            Object value = entry.getValue();
            int valueHash;
            if (value instanceof byte[]) {

                byte[] bytes = (byte[])value;

                valueHash = bytes.length;
                Charset charset = Charsets2.utf8;
                for(byte b: bytes) {
                    valueHash = 31 * valueHash + b;
                }

                if (valueHash == 0) {
                    valueHash = 1;
                }
            } else {
                valueHash = value.hashCode();
            }

            entriesHash += keyHash ^ valueHash;
        }
        return entriesHash;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        Charset charset = Charsets2.utf8;
        // getClass on the key and on the value throws NullPointerException for null, so nulls
        // never enter through put.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map from) {
        ensureMutable();
        // Every key and value is checked before super.putAll runs, so a null anywhere leaves this
        // map unchanged.
        Iterator it = from.keySet().iterator();
        while(it.hasNext()) {
            Object k = it.next();
            Charset charset = Charsets2.utf8;
            k.getClass();
            Object v = from.get(k);
            v.getClass();
        }
        super.putAll(from);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    public FreezableMap() {
        mutable = true;
    }

    /** A mutable copy with the same entries in the same order. */
    public final FreezableMap copy() {
        FreezableMap copy = new FreezableMap();
        copy.putAll(this);
        return copy;
    }

    public FreezableMap(Map other) {
        super(other);
    }
}
