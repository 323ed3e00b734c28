/*
 * Holds a read-only map whose entries and their value runs share one array, with an offsets array
 * marking where each run ends. Each entry is a SimpleImmutableEntry of a String key and a
 * RangeView that reads its run through this map. The merging constructor walks two sorted maps in
 * step, copying lone entries through appendEntry and merging the runs of shared keys. It then
 * packs the array and trims both arrays when isWasteful finds too much spare room. entryAt
 * supplies the null end marker the walk stops on, and hashCode and toString cache the AbstractMap
 * results on first use.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map stored in two arrays. {@code values} holds the entries first and then each
 * entry's run of values. {@code offsets[0]} is the entry count (and so the start of the runs),
 * and {@code offsets[i + 1]} is the end of entry i's run.
 */
public final class SortedArrayMap extends AbstractMap {
    /**
     * Orders values within a run during a merge, and values it ranks equal are kept only once.
     */
    public static final KeyComparator comparator = new KeyComparator(7);
    public final Object[] values;
    public final int[] offsets;
    /**
     * entrySet returns this one view, so every call yields the same object.
     */
    public final RangeView entrySetView = new RangeView(this, -1);
    /**
     * Both caches stay null until the first call and are then reused.
     */
    public Integer cachedHashCode = null;
    public String cachedString = null;

    // Merges two maps by key; keys found in both get the sorted union of their value runs.
    public SortedArrayMap(SortedArrayMap left, SortedArrayMap right) {
        // Both inputs must hold their entries sorted by key, and each run sorted by
        // comparator. The merge walks both maps once, in step.
        int i = left.size();
        int j = right.size();
        int entryCount3 = i + j;
        // offsets at the entry count is the end of the last run, so with size() as the entry count
        // this is the full used length of values.
        int k = left.offsets[left.size()];
        int l = right.offsets[right.size()];
        // Upper bound for the merged array, since shared keys and equal values only shrink it:
        // left with 2 entries and 3 values (length 5) plus right with 1 entry and 2 values (length
        // 3) gives room for 8.
        int entryCount2 = l + k;
        Object[] newValues = new Object[entryCount2];
        int[] newOffsets = new int[entryCount3 + 1];
        // The entry region is sized as if no key were shared, so value runs start after that many
        // slots and are moved down later.
        newOffsets[0] = entryCount3;
        int valuePos = entryCount3;
        Map.Entry leftCurrent = left.entryAt(0);
        Map.Entry rightCurrent = right.entryAt(0);
        int leftIdx = 0;
        int rightIdx = 0;
        int outPos = 0;
        // entryAt returns null past the last entry, so the loop ends once both sides are used up.
        while (leftCurrent != null || rightCurrent != null) {
            int keyCmp;
            if (leftCurrent == null) {
                // keyCmp 1 takes the right entry, -1 the left one, and 0 means both exist and
                // their keys must be compared.
                keyCmp = 1;
            } else if (rightCurrent == null) {
                keyCmp = -1;
            } else {
                keyCmp = 0;
            }
            if (keyCmp == 0) {
                keyCmp = ((String) leftCurrent.getKey()).compareTo((String) rightCurrent.getKey());
                if (keyCmp == 0) {
                    rightIdx++;
                    leftIdx++;
                    String key = (String) leftCurrent.getKey();
                    // The new RangeView points at this map's own slot, so it reads the run from
                    // the merged arrays, not from either input.
                    newValues[outPos] = new SimpleImmutableEntry<>(key, new RangeView(this, outPos));
                    RangeView leftRange = (RangeView) leftCurrent.getValue();
                    RangeView rightRange = (RangeView) rightCurrent.getValue();
                    int leftPos = 0;
                    int rightPos = 0;
                    // Two-pointer merge over positions relative to each run's start, taking the
                    // smaller value each step.
                    while (leftPos < leftRange.end() - leftRange.start()
                            || rightPos < rightRange.end() - rightRange.start()) {
                        int valueCmp;
                        if (leftPos == leftRange.end() - leftRange.start()) {
                            valueCmp = 1;
                        } else if (rightPos == rightRange.end() - rightRange.start()) {
                            valueCmp = -1;
                        } else {
                            valueCmp = comparator.compare(
                                    leftRange.owner.values[leftRange.start() + leftPos],
                                    rightRange.owner.values[rightRange.start() + rightPos]);
                        }
                        Object merged;
                        if (valueCmp < 0) {
                            merged = leftRange.owner.values[leftRange.start() + leftPos];
                            leftPos++;
                        } else {
                            merged = rightRange.owner.values[rightRange.start() + rightPos];
                            rightPos++;
                            // Equal values are kept once.
                            if (valueCmp == 0) {
                                leftPos++;
                            }
                        }
                        newValues[valuePos] = merged;
                        valuePos++;
                    }
                    // Records where this key's merged run ends, which is also where the next run
                    // starts.
                    newOffsets[outPos + 1] = valuePos;
                    leftCurrent = left.entryAt(leftIdx);
                    rightCurrent = right.entryAt(rightIdx);
                    outPos++;
                    continue;
                }
            }
            if (keyCmp < 0) {
                valuePos = appendEntry(leftCurrent, outPos, valuePos, newValues, newOffsets);
                leftCurrent = left.entryAt(++leftIdx);
            } else {
                valuePos = appendEntry(rightCurrent, outPos, valuePos, newValues, newOffsets);
                rightCurrent = right.entryAt(++rightIdx);
            }
            outPos++;
        }
        // Close the gap left by merged keys between the entries and the value runs.
        int valueStart = newOffsets[0];
        // Each shared key used one output slot for two input entries, so this counts the shared
        // keys: 3 and 2 entries with 1 shared give outPos 4 and valueStart 5, so one free slot.
        int freeSlots = valueStart - outPos;
        if (freeSlots != 0) {
            // Shifts every offset down, including offsets[0], which becomes outPos, the real entry
            // count.
            for (int idx = 0; idx <= outPos; idx++) {
                newOffsets[idx] -= freeSlots;
            }
            // After the shift, offsets[outPos] is the total used length, so subtracting the
            // entries leaves the number of values to move.
            int packedEnd = newOffsets[outPos] - outPos;
            Object[] packedValues;
            // When the spare room is large, the entries go into a new array of exact size;
            // otherwise the runs slide down inside the same array, which System.arraycopy handles
            // even when the ranges overlap.
            if (isWasteful(entryCount2, newOffsets[outPos])) {
                packedValues = new Object[newOffsets[outPos]];
                System.arraycopy(newValues, 0, packedValues, 0, outPos);
            } else {
                packedValues = newValues;
            }
            System.arraycopy(newValues, valueStart, packedValues, outPos, packedEnd);
            newValues = packedValues;
        }
        values = newValues;
        int offsetLen = newOffsets[0] + 1;
        // The offsets array keeps one slot per entry plus offsets[0], and is cut to that only when
        // isWasteful says so.
        offsets = isWasteful(entryCount3 + 1, offsetLen) ? Arrays.copyOf(newOffsets, offsetLen) : newOffsets;
    }

    public static boolean isWasteful(int capacity, int used) {
        // True only for capacities above 16 with more than about a tenth unused: capacity 20 and
        // used 17 gives 180 > 170, true; used 18 gives 180 > 180, false.
        return capacity > 16 && capacity * 9 > used * 10;
    }

    /**
     * Copies the entry's run to the write position index2, writes a new entry at index whose view
     * reads from this map, records the run end in offsets, and returns it as the next write
     * position.
     */
    public final int appendEntry(Map.Entry entry, int index, int index2, Object[] value, int[] value2) {
        RangeView range = (RangeView) entry.getValue();
        int rangeEnd = range.end();
        int rangeStart = range.start();
        int length = rangeEnd - rangeStart;
        System.arraycopy(range.owner.values, range.start(), value, index2, length);
        value[index] = new SimpleImmutableEntry(entry.getKey(), new RangeView(this, index));
        int end = index2 + length;
        value2[index + 1] = end;
        return end;
    }

    public final Map.Entry entryAt(int index) {
        return index < this.offsets[0] ? (Map.Entry) this.values[index] : null;
    }

    @Override
    public final Set entrySet() {
        return this.entrySetView;
    }

    @Override
    public final int hashCode() {
        Integer cached = this.cachedHashCode;
        if (cached == null) {
            cached = super.hashCode();
            cachedHashCode = cached;
        }

        return cached;
    }

    @Override
    public final String toString() {
        String cached = this.cachedString;
        if (cached == null) {
            cached = super.toString();
            cachedString = cached;
        }

        return cached;
    }

    /**
     * Empty map: offsets[0] is 0, so entryAt returns null at once and there are no runs.
     */
    public SortedArrayMap() {
        Object[] emptyValues = new Object[0];
        int[] emptyOffsets = new int[]{0};
        this.values = emptyValues;
        this.offsets = emptyOffsets;
    }
}
