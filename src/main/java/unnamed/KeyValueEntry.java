/*
 * A mutable Map.Entry that sorts by its Comparable key. Its equality and hashing follow the
 * Map.Entry contract, so it matches any other entry with an equal key and value. Writes go through
 * setValue, which first asks the owning MapNodeOwner to confirm the entry may change.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
    public final MapNodeOwner owner;
    public final Comparable key;
    public Object value;

    public KeyValueEntry(MapNodeOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * The other object must be a KeyValueEntry or the cast throws ClassCastException, and this key
     * must be non-null.
     */
    public final int compareTo(Object another) {
        Comparable otherKey;
        otherKey = ((KeyValueEntry) (another)).key;
        return this.key.compareTo(otherKey);
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if ((obj instanceof Map.Entry)) {
                Map.Entry entry = ((Map.Entry) obj);
                Object otherKey = entry.getKey();
                // A null key or value is equal only to null.
                boolean keysEqual = this.key == null ? otherKey == null : this.key.equals(otherKey);
                if (keysEqual) {
                    Object otherValue = entry.getValue();
                    boolean valuesEqual = this.value == null ? otherValue == null : this.value.equals(otherValue);
                    if (valuesEqual) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int keyHash;
        int valueHash;
        if (this.key == null) {
            keyHash = 0;
        } else {
            keyHash = this.key.hashCode();
        }
        if (this.value == null) {
            valueHash = 0;
        } else {
            valueHash = this.value.hashCode();
        }
        // Key hash XOR value hash, with 0 for null, as Map.Entry requires, so equal entries from
        // different map types hash alike.
        return (valueHash ^ keyHash);
    }

    public final Object setValue(Object object) {
        // Runs before the write, so if checkMutable throws, the old value stays.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = object;
        return oldValue;
    }

    public final String toString() {
        return StringHelpers.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
