package unnamed;

import java.io.IOException;

/**
 * The extractor a secondary extractor factory gives; it has no container format of its own, so it
 * reads as {@link FallbackExtractor}: no input is recognized, and reading reports no tracks.
 */
public final class SecondaryExtractor implements Extractor {
    private final FallbackExtractor delegate = new FallbackExtractor();

    @Override
    public boolean c(DataSource3 input) throws IOException {
        return this.delegate.c(input);
    }

    @Override
    public void f(ExtractorOutput output) {
        this.delegate.f(output);
    }

    @Override
    public int b(DataSource3 input, TimestampHolder seekPosition) throws IOException {
        return this.delegate.b(input, seekPosition);
    }

    @Override
    public void d(long position, long timeUs) {
        this.delegate.d(position, timeUs);
    }

    @Override
    public void a() {
        this.delegate.a();
    }
}
