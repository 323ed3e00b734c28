/*
 * Source of media samples that reports readiness and errors and skips or reads data.
 */
package unnamed;

public interface SampleSource {
    boolean isReady();

    void maybeThrowError();

    int skipData(long timeUs);

    int readData(FormatSlot formatHolder, DecoderInputBuffer decoderInputBuffer, int flags);
}
