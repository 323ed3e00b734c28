/*
 * Maps long keys to objects using two parallel arrays kept sorted by key, with binary search for
 * lookups. Removed entries are marked with SparseArrayMarkers.DELETED and the garbage flag; size2
 * and the full-array path of put squeeze those slots out, moving live entries to the front in
 * order. Capacity grows to the next (2^n - 12) bytes divided by 8 bytes per key. Only the first
 * size slots are meaningful.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseArray implements Cloneable {

    public boolean garbage;
    public long[] keys;
    public int size;
    public Object[] values;

    /**
     * The loop picks the first (1 << i) - 12 not below 80: 4, 20 and 52 are too small, so i = 7
     * gives 116, and 116 / 8 = 14 initial slots.
     */
    public LongSparseArray() {
        int sizeofLong = 8;
        int v = 80;

        for (int i = 4; i < 32; ++i) {
            v = (1 << i) - 12;
            if (80 <= v) {
                break;
            }
        }
        int len = v / sizeofLong;
        keys = new long[len];
        values = new Object[len];
    }

    /**
     * Values are nulled so the array releases its references; keys are left in place because size
     * 0 hides them.
     */
    public final void clear() {
        int n = size;
        Object[] val = values;

        for (int i = 0; i < n; ++i) {
            val[i] = null;
        }

        size = 0;
        garbage = false;
    }

    public final Object get(long k) {
        int i = ArraySearchUtils.binarySearchLongs(keys, size, k);
        // A negative search result means the key is absent, and a slot holding the DELETED marker
        // also reads as absent, so both return null.
        return (i < 0 || values[i] == SparseArrayMarkers.DELETED) ? null : values[i];
    }

    public final void put(long k, Object v) {
        int i = ArraySearchUtils.binarySearchLongs(keys, size, k);
        // An existing key is overwritten in place, including a slot that held the DELETED marker.
        if (i >= 0) {
            values[i] = v;
        } else {
            i = ~i;
            // If the insertion point holds a deleted entry, that slot is reused without shifting;
            // the key order stays sorted because k falls between its neighbours.
            if (i < size && values[i] == SparseArrayMarkers.DELETED) {
                keys[i] = k;
                values[i] = v;
            } else {
                // Compacts only when the array is full and deleted slots exist, then recomputes
                // the insertion point because live entries have moved.
                if (garbage && size >= keys.length) {
                    Object[] val = values;
                    int o = 0;

                    for(int ix = 0; ix < size; ++ix) {
                        Object mx = val[ix];
                        if (mx != SparseArrayMarkers.DELETED) {
                            if (ix != o) {
                                keys[o] = keys[ix];
                                val[o] = mx;
                                val[ix] = null;
                            }

                            ++o;
                        }
                    }

                    garbage = false;
                    size = o;
                    i = ~ArraySearchUtils.binarySearchLongs(keys, o, k);
                }

                if (size >= keys.length) {
                    // Growth works in bytes: with size 14, needed is 120; 116 is too small and 244
                    // fits, so the arrays grow to 244 / 8 = 30 slots.
                    int needed = (size + 1) * 8;

                    for (int ix = 4; ix < 32; ++ix) {
                        int candidate = (1 << ix) - 12;
                        if (needed <= candidate) {
                            needed = candidate;
                            break;
                        }
                    }

                    int len = needed / 8;
                    keys = Arrays.copyOf(keys, len);
                    values = Arrays.copyOf(values, len);
                }

                // Shifts the keys and values from the insertion point up by one to open slot i;
                // nothing moves when inserting at the end.
                int n = size - i;
                if (n != 0) {
                    System.arraycopy(keys, i, keys, i + 1, n);
                    Object[] vals = values;
                    ArrayUtils.copyRange(i + 1, i, size, vals, vals);
                }

                keys[i] = k;
                values[i] = v;
                ++size;
            }
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        LongSparseArray clone2 = (LongSparseArray) clone;
        // super.clone copies the fields, so fresh array copies are needed to keep the clone and
        // the original from sharing storage; the stored values themselves are still shared.
        clone2.keys = keys.clone();
        clone2.values = values.clone();
        return clone;
    }

    public final Object valueAt(int index) {
        // The index is checked against size before size2 runs any compaction.
        if (index >= 0 && index < size) {
            size2();

            return values[index];
        }
        ErrorHelper.fail(TextUtil.concat("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    /**
     * Returns the live entry count, first compacting away DELETED slots if garbage is set.
     */
    public final int size2() {
        if (garbage) {
            int n = size;
            long[] keyx = keys;
            Object[] valx = values;

            int o = 0;

            for(int ix = 0; ix < n; ++ix) {
                Object v = valx[ix];
                if (v != SparseArrayMarkers.DELETED) {
                    if (ix != o) {
                        keyx[o] = keyx[ix];
                        valx[o] = v;
                        valx[ix] = null;
                    }

                    ++o;
                }
            }

            garbage = false;
            size = o;
        }

        return size;
    }

    @Override
    public final String toString() {
        // Calling size2 first compacts the arrays, so the loop below sees only live entries, for
        // example "{1=a, 5=b}".
        if (size2() <= 0) {
            return "{}";
        } else {
            int n = size;

            // Reserves about 28 characters per entry to limit buffer growth.
            StringBuilder buffer = new StringBuilder(n * 28);

            buffer.append('{');

            for(int i = 0; i < n; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                long key = keys[i];
                buffer.append(key);
                buffer.append('=');

                Object result = valueAt(i);
                // A map stored as its own value prints as "(this Map)" instead of recursing
                // without end.
                if (result != this) {
                    buffer.append(result);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');

            return buffer.toString();
        }
    }
}
