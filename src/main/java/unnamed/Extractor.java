package unnamed;

import java.io.IOException;

/**
 * Reads one container format from an input into an ExtractorOutput: c sniffs whether the input is
 * in this format, f hands the output over, b reads the next piece (0 to go on, -1 at the end), d
 * seeks to a byte position and time, and a releases what it holds.
 */
public interface Extractor {
    boolean c(DataSource3 input) throws IOException;

    void f(ExtractorOutput output);

    int b(DataSource3 input, TimestampHolder seekPosition) throws IOException;

    void d(long position, long timeUs);

    void a();
}
