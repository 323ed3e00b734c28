/*
 * Holds an immutable map from String keys to byte arrays, with equality and hashing by array
 * contents and a lazily cached hash. withUpdates copies the current entries, removes the builder's
 * removed keys, then encodes each edited value to bytes and puts it. It returns this when nothing
 * changed, or a new instance otherwise. equals and hashCode both compare values with Arrays rather
 * than by array identity.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ByteArrayMap implements MetadataStore {
    /**
     * Shared instance with no entries.
     */
    public static final ByteArrayMap EMPTY = new ByteArrayMap(Collections.EMPTY_MAP);
    /**
     * Cached result of hashCode; 0 means not yet computed, so a map whose summed hash is 0
     * recomputes it on every call.
     */
    public int hash;
    public final Map values;

    public ByteArrayMap(Map content) {
        // unmodifiableMap wraps content as a read-only view without copying it.
        values = Collections.unmodifiableMap(content);
    }

    /**
     * Sizes must match, and then each key's array must equal the other map's array for that key; a
     * key absent from other yields null, which is unequal to any non-null array.
     */
    public static boolean sameContents(Map store, Map other) {
        if (store.size() != other.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) store.entrySet()) {
            if (!Arrays.equals((byte[]) entry.getValue(), (byte[]) other.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public final ByteArrayMap withUpdates(MetadataBuilder updates) {
        Map store = values;
        HashMap map = new HashMap(store);
        // Removals run before edits, so a key that is both removed and edited ends up with its
        // edited value.
        Iterator keyIterator = Collections.unmodifiableList(new ArrayList((ArrayList) updates.removed)).iterator();
        while (keyIterator.hasNext()) {
            map.remove(keyIterator.next());
        }
        HashMap map2 = new HashMap((HashMap) updates.edited);
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                // Each edited byte array is copied, so later changes to the caller's array do not
                // reach this map.
                bArr = Arrays.copyOf(bArr, bArr.length);
                entry.setValue(bArr);
            }
        }
        Iterator iterator = Collections.unmodifiableMap(map2).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry2 = (Map.Entry) iterator.next();
            String str = (String) entry2.getKey();
            Object value2 = entry2.getValue();
            byte[] bigEndianLong;
            if (value2 instanceof Long) {
                // ByteBuffer defaults to big-endian, so 1L becomes seven zero bytes followed by
                // 0x01.
                bigEndianLong = ByteBuffer.allocate(8).putLong(((Long) value2).longValue()).array();
            } else if (value2 instanceof String) {
                bigEndianLong = ((String) value2).getBytes(StandardCharsets.UTF_8);
            } else if (value2 instanceof byte[]) {
                bigEndianLong = (byte[]) value2;
            } else {
                // Values that are not Long, String or byte[] go to
                // ContextLoader.throwIllegalArgumentEmpty; null is returned only if that call
                // returns.
                ContextLoader.throwIllegalArgumentEmpty();
                return null;
            }
            map.put(str, bigEndianLong);
        }
        // An unchanged result keeps the existing instance along with its cached hash.
        if (sameContents(store, map)) {
            return this;
        }
        return new ByteArrayMap(map);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact class; subclasses or other map types never compare equal.
            if (ByteArrayMap.class == obj.getClass()) {
                return sameContents(values, ((ByteArrayMap) obj).values);
            }
        }
        return false;
    }

    public final int hashCode() {
        int i = hash;
        if (i != 0) {
            return i;
        }
        i = 0;
        // Sums the key hash XOR the content hash over all entries, so the result does not depend
        // on iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            i += (((String) entry.getKey()).hashCode() ^ Arrays.hashCode((byte[]) entry
                    .getValue()));
        }
        hash = i;
        return i;
    }
}
