package unnamed;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.IOException;

/**
 * The MP4 extractor: hands the work on to media3's {@link Mp4Extractor}, reading from the app's
 * {@link PositionedInput} and writing to the app's {@link ExtractorOutput} through the bridges of
 * {@link FrameExtractor}. Read failures are thrown unchecked, as the app's inputs throw them.
 */
public final class SampleExtractor {
    public final Mp4Extractor extractor;

    public SampleExtractor(SubtitleParser.Factory parserFactory, int flags) {
        this.extractor = new Mp4Extractor(parserFactory, flags);
    }

    /** Whether the input starts like an MP4 file. */
    public boolean sniff(PositionedInput input) {
        try {
            return extractor.sniff(new FrameExtractor.InputBridge(input));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void init(ExtractorOutput output) {
        extractor.init(new FrameExtractor.OutputBridge(output));
    }

    /** Reads on: 0 to go on, -1 at the end, 1 to go on from the position left in seekPosition. */
    public int read(PositionedInput input, TimestampHolder seekPosition) {
        PositionHolder position = new PositionHolder();
        try {
            int result = extractor.read(new FrameExtractor.InputBridge(input), position);
            if (result == androidx.media3.extractor.Extractor.RESULT_SEEK) {
                seekPosition.lastUpdateNanos = position.position;
            }
            return result;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
