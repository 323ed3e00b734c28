package unnamed;

/**
 * Lookup in a compact hash table: table holds, per bucket, 1 + the index of the chain's first
 * entry (0 = empty) in a byte[], short[] or int[]; each entries[i] keeps the high bits of the
 * key's hash above mask and, within mask, 1 + the next entry of the chain (0 = end).
 */
public final class AuthCallback {
    private AuthCallback() {
    }

    /**
     * Finds the entry holding key with value (any value when values is null), unlinks it from its
     * chain and returns its index; -1 when there is none. The entry's slot itself is left for the
     * caller to clear.
     */
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ProtoWriter.hashMix(key);
        int bucket = hash & mask;
        int next = tableGet(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int previous = -1;
        do {
            int index = next - 1;
            int entry = entries[index];
            if ((entry & ~mask) == hashPrefix && ObjectEquality.areEqual(key, keys[index])
                    && (values == null || ObjectEquality.areEqual(value, values[index]))) {
                int after = entry & mask;
                if (previous == -1) {
                    tableSet(table, bucket, after);
                } else {
                    entries[previous] = (entries[previous] & ~mask) | (after & mask);
                }
                return index;
            }
            previous = index;
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    private static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    private static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }
}
