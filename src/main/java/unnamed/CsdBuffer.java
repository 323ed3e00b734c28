package unnamed;

import java.util.Arrays;

/**
 * Gathers the codec-specific data of an MPEG-2 video stream: the sequence header and its
 * extension, each behind its start code prefix.
 */
public final class CsdBuffer {
    /** The start code prefix 00 00 01. */
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean isFilling;
    public int length;
    /** Where the sequence extension starts, or 0 when none was seen. */
    public int sequenceExtensionPosition;
    public byte[] data;

    /** Appends newData[offset, limit) while filling; the array grows as needed. */
    public void append(byte[] newData, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (data.length < length + readLength) {
            data = Arrays.copyOf(data, (length + readLength) * 2);
        }
        System.arraycopy(newData, offset, data, length, readLength);
        length += readLength;
    }
}
