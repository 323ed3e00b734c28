package unnamed;

/**
 * One mesh that WaveformParser reads from a projection box: its parts, each a vertex table with
 * texture coordinates and draw mode (SampleQueue).
 */
public final class WaveformTrack {
    public final SampleQueue[] parts;

    public WaveformTrack(SampleQueue[] parts) {
        this.parts = parts;
    }
}
