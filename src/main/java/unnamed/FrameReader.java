package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

/** Reads FLAC frame headers, with media3's {@link FlacFrameReader}. */
public final class FrameReader {
    private FrameReader() {
    }

    /**
     * Whether header holds, from its position, a valid frame header of the stream starting with
     * frameStartMarker; if so, holder gets the frame's first sample number.
     */
    public static boolean checkFrameHeader(ByteReader header, FlacStreamMetadata metadata, int frameStartMarker, TimestampHolder holder) {
        ParsableByteArray data = new ParsableByteArray(header.data, header.limit);
        data.setPosition(header.position);
        FlacFrameReader.SampleNumberHolder sampleNumber = new FlacFrameReader.SampleNumberHolder();
        boolean valid = FlacFrameReader.checkAndReadFrameHeader(data, metadata, frameStartMarker, sampleNumber);
        header.setPosition(data.getPosition());
        if (valid) {
            holder.lastUpdateNanos = sampleNumber.sampleNumber;
        }
        return valid;
    }
}
