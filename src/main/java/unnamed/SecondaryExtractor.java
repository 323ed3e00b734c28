package unnamed;

import java.io.IOException;

/**
 * The extractor a secondary extractor factory gives; it has no container format of its own, so it
 * reads as {@link FallbackExtractor}: no input is recognized, and reading reports no tracks.
 */
public final class SecondaryExtractor implements Extractor {
    private final FallbackExtractor delegate = new FallbackExtractor();

    @Override
    public boolean sniff(PositionedInput input) throws IOException {
        return this.delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.delegate.init(output);
    }

    @Override
    public int read(PositionedInput input, TimestampHolder seekPosition) throws IOException {
        return this.delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        this.delegate.release();
    }
}
