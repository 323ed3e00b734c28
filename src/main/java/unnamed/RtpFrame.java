/*
 * Immutable value for one frame's bytes with its timestamp, length and channel identifier,
 * compared by array content rather than by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class RtpFrame {
    public final byte[] buffer;

    public final int channelIdentifier;
    public final int length;
    public final long timeStamp;

    public RtpFrame(long timeStamp, byte[] buffer, int length, int channelIdentifier) {
        this.buffer = buffer;
        this.timeStamp = timeStamp;
        this.length = length;
        this.channelIdentifier = channelIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RtpFrame.class != obj.getClass()) {
            return false;
        }
        RtpFrame rtpFrame = (RtpFrame) obj;
        // Arrays.equals compares whole buffers element by element, so two frames holding separate
        // but identical arrays are equal.
        return Arrays.equals(this.buffer, rtpFrame.buffer) && this.timeStamp == rtpFrame.timeStamp && this.length == rtpFrame.length && this.channelIdentifier == rtpFrame.channelIdentifier;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps hashing consistent with the content-based equals.
        return ((FloatHashHelpers.hashLong(Arrays.hashCode(this.buffer) * 31, 31, this.timeStamp) + this.length) * 31) + this.channelIdentifier;
    }

    @Override
    public final String toString() {
        byte[] buffer = this.buffer;
        long timeStamp = this.timeStamp;
        int length = this.length;
        // Prints every byte of the buffer, so the string grows with the frame size.
        return "RtpFrame(buffer=" + Arrays.toString(buffer) + ", timeStamp=" + timeStamp + ", length=" + length + ", channelIdentifier=" + this.channelIdentifier + ")";
    }
}
