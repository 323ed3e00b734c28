package unnamed;

import java.io.IOException;

/**
 * Reads one container format from an input into an ExtractorOutput: c sniffs whether the input is
 * in this format, f hands the output over, b reads the next piece (0 to go on, -1 at the end), d
 * seeks to a byte position and time, and a releases what it holds. The long names sniff, init,
 * read, seek and release are the same calls; an implementation overrides either name of each pair.
 */
public interface Extractor {
    default boolean c(DataSource3 input) throws IOException {
        return sniff(input);
    }

    default boolean sniff(DataSource3 input) throws IOException {
        return c(input);
    }

    default void f(ExtractorOutput output) {
        init(output);
    }

    default void init(ExtractorOutput output) {
        f(output);
    }

    default int b(DataSource3 input, TimestampHolder seekPosition) throws IOException {
        return read(input, seekPosition);
    }

    default int read(DataSource3 input, TimestampHolder seekPosition) throws IOException {
        return b(input, seekPosition);
    }

    default void d(long position, long timeUs) {
        seek(position, timeUs);
    }

    default void seek(long position, long timeUs) {
        d(position, timeUs);
    }

    default void a() {
        release();
    }

    default void release() {
        a();
    }
}
