/*
 * A live view of one ArrayBuffer slot. Each call reads the key and value from the buffer's arrays,
 * so later writes to the slot show through, and setValue writes back into the slot.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** The entry in one slot of an {@link ArrayBuffer}; setting its value writes the slot. */
public final class ArrayEntry implements Map.Entry {
    public final ArrayBuffer buffer;
    public final int index;

    public ArrayEntry(ArrayBuffer buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }

    @Override
    public Object getKey() {
        // Once removeAt has cleared this slot, getKey and getValue both return null.
        return buffer.keys[index];
    }

    @Override
    public Object getValue() {
        return buffer.values[index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = buffer.values[index];
        // Replacing a value leaves modCount unchanged, so open iterators are not affected.
        buffer.values[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        // Follows the Map.Entry contract, the key hash XOR the value hash, with null counted as 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
