/*
 * Wraps a SampleSource so its timeline appears shifted later by offset, passing readiness and
 * error checks straight through to the inner source.
 */
package unnamed;

public final class OffsetStream implements SampleSource {
    public final SampleSource sampleSource;
    public final long offset;

    public OffsetStream(SampleSource sampleSource, long j) {
        this.sampleSource = sampleSource;
        this.offset = j;
    }

    @Override // unnamed.SampleSource
    public final boolean isReady() {
        return this.sampleSource.isReady();
    }

    @Override // unnamed.SampleSource
    public final void maybeThrowError() {
        this.sampleSource.maybeThrowError();
    }

    @Override // unnamed.SampleSource
    public final int skipData(long j) {
        // Positions arrive in the shifted timeline, so offset is subtracted: with offset 1000,
        // skipData(5000) asks the inner source for 4000.
        return this.sampleSource.skipData(j - this.offset);
    }

    @Override // unnamed.SampleSource
    public final int readData(FormatSlot formatHolder, DecoderInputBuffer buffer3, int i) {
        int readData = this.sampleSource.readData(formatHolder, buffer3, i);
        // Only a -4 result has its buffer time shifted forward by offset; every other result
        // returns untouched.
        if (readData == -4) {
            buffer3.timeUs += this.offset;
        }
        return readData;
    }
}
