package unnamed;

import java.util.List;

/**
 * One caption segment of a transcript: its text, its start and end in microseconds, and each
 * word's (start, end) pair.
 */
public final class TranscriptSegment {
    public final String text;
    public final long startUs;
    public final long endUs;
    public final List wordTimes;

    public TranscriptSegment(String text, long startUs, long endUs, List wordTimes) {
        this.text = text;
        this.startUs = startUs;
        this.endUs = endUs;
        this.wordTimes = wordTimes;
    }
}
