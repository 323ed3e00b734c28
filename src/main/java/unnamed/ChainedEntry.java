/*
 * Immutable key-value pair used as a Map entry, with mutable next and previous links so entries
 * can be chained into a doubly linked list. Equality and hashing use only the key and value, never
 * the links.
 */
package unnamed;

import java.util.Map;

public final class ChainedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    /**
     * The links are ignored by equals and hashCode, so relinking an entry does not change its
     * hash.
     */
    public ChainedEntry next;
    public ChainedEntry previous;

    public ChainedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ChainedEntry can be equal, so a different Map.Entry holding the same pair
        // compares unequal.
        if (!(obj instanceof ChainedEntry)) {
            return false;
        }
        ChainedEntry entry = (ChainedEntry) obj;
        // This entry's key and value must be non-null, here and in hashCode, or a
        // NullPointerException follows.
        if (!key.equals(entry.key) || !value.equals(entry.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
