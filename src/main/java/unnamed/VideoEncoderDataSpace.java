/*
 * Value class for a video color description held as three ints: standard, transfer and range. The
 * constants cover unknown, BT.709 limited and full range, and BT.2020 HLG and PQ full range.
 * Equality, hashing and toString use all three fields.
 */
package unnamed;

public final class VideoEncoderDataSpace {
    public static final VideoEncoderDataSpace UNKNOWN = new VideoEncoderDataSpace(0, 0, 0);
    /**
     * BT709_LIMITED and BT709_FULL differ only in range (2 and 1); the two BT2020 constants differ
     * only in transfer (7 and 6).
     */
    public static final VideoEncoderDataSpace BT709_LIMITED = new VideoEncoderDataSpace(1, 3, 2);
    public static final VideoEncoderDataSpace BT709_FULL = new VideoEncoderDataSpace(1, 3, 1);
    public static final VideoEncoderDataSpace BT2020_HLG_FULL = new VideoEncoderDataSpace(6, 7, 1);
    public static final VideoEncoderDataSpace BT2020_PQ_FULL = new VideoEncoderDataSpace(6, 6, 1);
    public final int standard;
    public final int transfer;
    public final int range;

    public VideoEncoderDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoEncoderDataSpace)) {
            return false;
        }
        VideoEncoderDataSpace videoEncoderDataSpace = (VideoEncoderDataSpace) obj;
        return this.standard == videoEncoderDataSpace.standard && this.transfer == videoEncoderDataSpace.transfer && this.range == videoEncoderDataSpace.range;
    }

    public final int hashCode() {
        int standard = this.standard;
        // Folds standard, transfer and range in order with multiplier 1000003; products wrap as
        // int arithmetic does, and the result depends only on the fields equals compares.
        return ((((standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003) ^ this.range;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoEncoderDataSpace{standard=");
        sb.append(this.standard);
        sb.append(", transfer=");
        sb.append(this.transfer);
        sb.append(", range=");
        // The helper appends range and then the closing brace, giving for example
        // VideoEncoderDataSpace{standard=1, transfer=3, range=2}.
        return StringHelpers.appendIntAndString(sb, this.range, "}");
    }
}
