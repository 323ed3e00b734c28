/*
 * Runs a linear search for one byte inside an index window of a ByteSegment's backing array.
 */
package unnamed;

public abstract class BufferUtils {
    /**
     * Returns the first index in [fromIndex, toIndex) that holds b, or -1. Indices are relative to
     * segment.offset.
     */
    public static final int indexOfByte(ByteSegment segment, byte b, int fromIndex, int toIndex) {
        // fromIndex must lie inside the segment, so a segment of length zero rejects every call,
        // even one with an empty range.
        if (fromIndex < 0 || fromIndex >= segment.length) {
            DispatchingAdapter.throwIllegalArgumentValue(String.valueOf(fromIndex));
            return 0;
        }
        if (fromIndex > toIndex || toIndex > segment.length) {
            DispatchingAdapter.throwIllegalArgumentValue(String.valueOf(toIndex));
            return 0;
        }
        // Indices are shifted by the offset only when reading: with offset 4 and index 2 the byte
        // checked is data[6], and 2 is what gets returned.
        int pos = segment.offset;
        byte[] data = segment.data;
        for (int index = fromIndex; index < toIndex; index++) {
            if (data[pos + index] == b) {
                return index;
            }
        }
        return -1;
    }
}
