/*
 * Holds the reference spacing of an MLLT frame (MPEG frames, bytes and milliseconds between
 * references) and two arrays of deviation bit counts, and passes "MLLT" to NamedValue as its name.
 * equals and hashCode compare by content, including the contents of both arrays.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLookupTableFrame extends NamedValue {
    public final int[] bitsForBytesDeviations;
    public final int bytesBetweenReference;
    public final int millisecondsBetweenReference;
    public final int[] bitsForMillisecondsDeviations;
    public final int mpegFramesBetweenReference;

    public MpegLookupTableFrame(int mpegFramesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference, int[] bitsForBytesDeviations, int[] bitsForMillisecondsDeviations) {
        super("MLLT");
        this.mpegFramesBetweenReference = mpegFramesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisecondsBetweenReference = millisecondsBetweenReference;
        this.bitsForBytesDeviations = bitsForBytesDeviations;
        this.bitsForMillisecondsDeviations = bitsForMillisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference is equal at once; otherwise the other object must be of exactly
        // this class before any field is compared.
        if (this != obj) {
            if (obj != null) {
                Class cls = obj.getClass();
                if (MpegLookupTableFrame.class == cls) {
                    MpegLookupTableFrame mpegLookupTableFrame = (MpegLookupTableFrame) obj;
                    // Arrays.equals compares the arrays element by element and treats two null
                    // arrays as equal.
                    if (this.mpegFramesBetweenReference == mpegLookupTableFrame.mpegFramesBetweenReference && this.bytesBetweenReference == mpegLookupTableFrame.bytesBetweenReference && this.millisecondsBetweenReference == mpegLookupTableFrame.millisecondsBetweenReference && Arrays.equals(this.bitsForBytesDeviations, mpegLookupTableFrame.bitsForBytesDeviations) && Arrays.equals(this.bitsForMillisecondsDeviations, mpegLookupTableFrame.bitsForMillisecondsDeviations)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the usual multiplier of 31, and Arrays.hashCode gives 0 for a
        // null array. For example, frames 1, bytes 2, ms 3 and both arrays null:
        // ((528*31+2)*31+3)*31 = 15731663, then times 31 gives 487681553. Larger inputs wrap on
        // int overflow.
        int result = ((((((527 + this.mpegFramesBetweenReference) * 31 + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31) + Arrays.hashCode(this.bitsForBytesDeviations)) * 31;
        return Arrays.hashCode(this.bitsForMillisecondsDeviations) + result;
    }
}
