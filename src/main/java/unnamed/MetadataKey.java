package unnamed;

import java.util.Iterator;

/**
 * A key of log metadata: its label, the type of its values, whether it may occur more than once
 * (repeated) and whether it writes its values itself (packed, guarded against deep recursion by
 * its users). mask is a Bloom filter of five bits picked from the key's identity hash, so two
 * keys with disjoint masks are surely different.
 */
public class MetadataKey {
    public final String label;
    public final Class valueType;
    public final boolean repeated;
    public final boolean packed;
    public final long mask;

    public MetadataKey(String label, Class valueType, boolean repeated, boolean packed) {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("label must not be empty");
        }
        if (valueType == null) {
            throw new NullPointerException("valueType");
        }
        this.label = label;
        this.valueType = valueType;
        this.repeated = repeated;
        this.packed = packed;
        int hash = System.identityHashCode(this);
        long bits = 0L;
        for (int i = 0; i < 5; i++) {
            bits |= 1L << (hash & 0x3F);
            hash >>>= 6;
        }
        this.mask = bits;
    }

    /** Writes one value under this key's label. */
    public void write(Object value, EncodingContext context) {
        context.writeValue(label, value);
    }

    /** Writes each of the values under this key's label, in order. */
    public void writeAll(Iterator values, EncodingContext context) {
        while (values.hasNext()) {
            write(values.next(), context);
        }
    }

    @Override
    public final String toString() {
        return getClass().getName() + "/" + label + "[" + valueType.getName() + "]";
    }
}
