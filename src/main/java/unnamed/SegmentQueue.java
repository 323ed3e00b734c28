package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;

/**
 * The subtitle samples of a track parsed up front: every sample is kept (pending, in time order
 * once sorted) and the ones at or after the seek time are written to the track output.
 */
public final class SegmentQueue {
    /** The SequencedPayload samples parsed so far. */
    public final ArrayList pending = new ArrayList();
    /** Samples ending before this time (us) are only kept; C.TIME_UNSET writes every one. */
    public long endTimeUs = -9223372036854775807L;
    /** Where samples are written. */
    public TrackOutput output;

    /** Writes sample's bytes to the output as one key-frame sample at its time. */
    public void emit(SequencedPayload sample) {
        int size = sample.payload.length;
        this.output.sampleData(new ParsableByteArray(sample.payload), size);
        this.output.sampleMetadata(sample.sequence, 1, size, 0, null);
    }
}
