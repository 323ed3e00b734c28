package unnamed;

import java.nio.ByteBuffer;

/** Takes encoded samples of one kind, with their timing and flags. */
public interface SampleWriter {
    void writeSampleData(ByteBuffer data, AudioInfo info, MediaKind kind);

    /** Writes the CEA-608 captions of the SEI messages left in data to every output, at timeUs. */
    static void write(long timeUs, ByteReader data, androidx.media3.extractor.TrackOutput[] outputs) {
        androidx.media3.common.util.ParsableByteArray sei = new androidx.media3.common.util.ParsableByteArray(data.array(), data.limit());
        sei.setPosition(data.getPosition());
        androidx.media3.extractor.CeaUtil.consume(timeUs, sei, outputs);
        data.setPosition(sei.getPosition());
    }

    /** Suspending write, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    default Object writeSample(WriteRequest request, SampleSink sink, WriteSampleContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
