package unnamed;

/**
 * The extractor a factory gives when it has no format of its own to read: it recognizes no
 * input, and when asked to read anyway it reports no tracks, an unseekable stream and the end.
 */
public final class FallbackExtractor implements Extractor {
    private ExtractorOutput output;

    @Override
    public boolean sniff(PositionedInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(PositionedInput input, TimestampHolder seekPosition) {
        ExtractorOutput out = this.output;
        if (out != null) {
            out.endTracks();
            out.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.output = null;
        }
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
        this.output = null;
    }
}
