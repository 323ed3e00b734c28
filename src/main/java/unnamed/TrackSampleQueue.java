package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Keeps what a track is given: its format, the bytes of its samples and each sample's metadata,
 * in the order written, until reset.
 */
public final class TrackSampleQueue implements TrackOutput {
    /** The last format given, or null. */
    public TrackFormat upstreamFormat;
    /** The bytes of every sample written, one after the other. */
    public final ByteArrayOutputStream sampleData = new ByteArrayOutputStream();
    /** One entry per sample: {timeUs, flags, size, offset}. */
    public final ArrayList<long[]> samples = new ArrayList<>();

    @Override
    public void setFormat(TrackFormat format) {
        this.upstreamFormat = format;
    }

    @Override
    public void sampleData(int length, ByteReader data) {
        sampleData.write(data.data, data.position, length);
        data.skipBytes(length);
    }

    @Override
    public void outputSampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        samples.add(new long[] {timeUs, flags, size, offset});
    }

    /** Drops every sample kept; the format too when resetUpstreamFormat is set. */
    public void reset(boolean resetUpstreamFormat) {
        sampleData.reset();
        samples.clear();
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }
}
