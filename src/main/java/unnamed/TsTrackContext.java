package unnamed;

import androidx.media3.extractor.TrackOutput;

/** The caption outputs that the user data (SEI) of one transport-stream video track goes to. */
public final class TsTrackContext {
    public final TrackOutput[] outputs;

    public TsTrackContext(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
