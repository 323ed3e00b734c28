package unnamed;

import java.io.IOException;

/**
 * Reads one container format from an input into an ExtractorOutput: sniff tells whether the input
 * is in this format, init hands the output over, read reads the next piece (0 to go on, -1 at the
 * end), seek seeks to a byte position and time, and release releases what it holds.
 */
public interface Extractor {
    boolean sniff(PositionedInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(PositionedInput input, TimestampHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
