package unnamed;

import androidx.media3.extractor.TrackOutput;

/** The caption outputs that the user data (SEI) of one transport-stream video track goes to. */
public final class TsTrackContext {
    public final TrackOutput[] outputs;
    /** Puts the SEI messages in presentation order before they are consumed. */
    public final SeiMessageQueue sink = new SeiMessageQueue(this::consume);

    public TsTrackContext(TrackOutput[] outputs) {
        this.outputs = outputs;
    }

    /** Fills outputs with a CEA-608 caption track each, on the next ids of idGenerator. */
    public void prepare(ExtractorOutput output, TrackIdAllocator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            unnamed.TrackOutput track = output.track(idGenerator.trackId, 3);
            FormatBuilder builder = new FormatBuilder();
            builder.id = idGenerator.formatId;
            builder.sampleMimeType = "application/cea-608";
            track.setFormat(new TrackFormat(builder));
            outputs[i] = new FrameExtractor.TrackBridge(track);
        }
    }

    /** Writes the captions of the SEI messages left in data to every output, at timeUs. */
    public void consume(long timeUs, ByteReader data) {
        SampleWriter.write(timeUs, data, outputs);
    }
}
