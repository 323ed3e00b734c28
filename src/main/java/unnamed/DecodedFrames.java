package unnamed;

import java.util.List;

/** The cues one subtitle sample was parsed into, in time order. */
public final class DecodedFrames {
    public final List<Subtitle> cues;

    public DecodedFrames(List<Subtitle> cues) {
        this.cues = cues;
    }
}
