/*
 * Holds metadata as an insertion-ordered list of key/value pairs packed into one array. Keys not
 * marked repeated keep a single slot whose value put overwrites; repeated keys append a new pair
 * each time, and lookups by key scan linearly.
 */
package unnamed;

import java.util.Arrays;

public final class MutableMetadata extends ItemList {
    public int size;
    /**
     * Entry i keeps its key at data[2i] and its value at data[2i+1].
     */
    public Object[] data;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final MetadataKey getKey(final int i) {
        if (i >= size) throw new IndexOutOfBoundsException();
        return ((MetadataKey)(data[(i + i) + 0]));
    }

    @Override
    public final Object getValue(final MetadataKey key) {
        // For a key that allows several entries, this gives the first one stored. A value not of
        // key.valueType throws ClassCastException.
        final int index = this.indexOfKey(key);
        if ((index != -1)) {
            return key.valueType.cast(this.getValueAt(index));
        }
        return null;
    }

    @Override
    public final Object getValueAt(final int i) {
        if (i >= size) throw new IndexOutOfBoundsException();
        return (data[(i + i) + 1]);
    }

    public final void put(final MetadataKey key, final Object value) {
        if (!key.repeated) {
            final int index = this.indexOfKey(key);
            if ((index != -1)) {
                data[(index + index) + 1] = value;
                return;
            }
        }
        // Grows by doubling when the next pair would not fit. With length 4 holding two pairs, a
        // third put needs 6 slots, so data becomes length 8.
        if ((size + 1) + (size + 1) > data.length) data = Arrays.copyOf(data, (data.length * 2));
        data[(size + size) + 0] = (key);
        data[(size + size) + 0 + 1] = (value);
        size = size + 1;
    }


    public final int indexOfKey(final MetadataKey key) {
        for (int i = 0; (i < size); i = i + 1) {
            // Comparison uses the stored key's equals, in insertion order.
            if (data[(i + i) + 0].equals(key)) return i;
        }
        return -1;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("Metadata{");
        for (int i = 0; (i < size); i = i + 1) {
            builder.append(" '");
            builder.append(this.getKey(i));
            builder.append("': ");
            builder.append(this.getValueAt(i));
        }
        return builder.append(" }").toString();
    }
}
