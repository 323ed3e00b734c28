/*
 * An extractor that picks its real implementation once, from the constructor flags, and forwards
 * read, seek, init and release to it. With the lowest flag bit set, the delegate is a
 * RawHeaderExtractor for image/heif and sniff checks for a moov atom. Otherwise a HeicExtractor
 * does both.
 */
package unnamed;

import java.io.EOFException;

public final class HeifAwareExtractor implements Extractor {

    // Bit 1 of the flags selects reading the input as a single HEIF image sample
    public final boolean heifEnabled;

    public final Extractor delegate;

    public HeifAwareExtractor(int flags) {
        // Flags of 1 or 3 enable HEIF mode, while 0 or 2 do not.
        this.heifEnabled = (flags & 1) != 0;
        this.delegate = heifEnabled ? new RawHeaderExtractor(-1, "image/heif", -1) : new HeicExtractor();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public int read(PositionedInput dataSource, TimestampHolder timestampHolder)
            throws EOFException, java.io.IOException {
        return delegate.read(dataSource, timestampHolder);
    }

    @Override
    public boolean sniff(PositionedInput dataSource) throws EOFException, java.io.IOException {
        if (heifEnabled) {
            // In HEIF mode the input must be a BufferedExtractorInput, or this cast throws.
            return Mp4Probe.hasMoovAtom((BufferedExtractorInput) dataSource, false);
        } else {
            return delegate.sniff(dataSource);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

}
