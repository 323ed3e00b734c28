package unnamed;

/**
 * An {@link ExtractorOutput} for data that starts startOffset bytes into the input: the seek map
 * handed on has every seek point moved by startOffset, so positions count from the whole input.
 */
public final class OffsetExtractorOutput implements ExtractorOutput {
    public final long startOffset;
    public final ExtractorOutput output;

    public OffsetExtractorOutput(long startOffset, ExtractorOutput output) {
        this.startOffset = startOffset;
        this.output = output;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return output.track(id, type);
    }

    @Override
    public void endTracks() {
        output.endTracks();
    }

    @Override
    public void seekMap(SeekMap2 seekMap) {
        output.seekMap(new DelegatingSeekMap(seekMap) {
            @Override
            public KeyPair getSeekPoints(long timeUs) {
                KeyPair points = wrapped.getSeekPoints(timeUs);
                return new KeyPair(
                        new TimePosition(points.first.timeUs, points.first.position + startOffset),
                        new TimePosition(points.second.timeUs, points.second.position + startOffset));
            }
        });
    }
}
