package unnamed;

import java.util.Arrays;

/**
 * Collects the bytes of one NAL unit of a given type from a stream that arrives in pieces. data
 * starts with the 3-byte start code 00 00 01; length counts it.
 */
public final class NalUnitBuffer {
    private final int targetType;
    private boolean isFilling;
    /** True once a whole unit of the target type is in data. */
    public boolean complete;
    public byte[] data;
    public int length;
    /**
     * Playback-update role: how many operations the update acknowledges, whether it carries a
     * position discontinuity (and its reason, position), and the new playback state (an UpdateResult).
     */
    public int count;
    public boolean isPositionUpdate;
    public int position;
    public Object result;

    public NalUnitBuffer(int targetType) {
        this.targetType = targetType;
        this.data = new byte[3 + 128];
        this.data[2] = 1;
    }

    /** Drops any unit being collected. */
    public void reset() {
        isFilling = false;
        complete = false;
    }

    /** A unit of type starts; it is collected only when it is the target type. */
    public void startNal(int type) {
        if (isFilling) {
            throw new IllegalStateException("NAL unit already started");
        }
        isFilling = type == targetType;
        if (isFilling) {
            length = 3;
            complete = false;
        }
    }

    /** Adds data[offset, limit) to the unit being collected. */
    public void appendBytes(byte[] source, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (data.length < length + readLength) {
            data = Arrays.copyOf(data, (length + readLength) * 2);
        }
        System.arraycopy(source, offset, data, length, readLength);
        length += readLength;
    }

    /**
     * Ends the unit; discardPadding bytes appended past its end are dropped. Returns whether a
     * unit of the target type was completed.
     */
    public boolean endNal(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        length -= discardPadding;
        isFilling = false;
        complete = true;
        return true;
    }
}
