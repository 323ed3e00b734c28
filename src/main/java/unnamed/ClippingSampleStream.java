/*
 * Wraps another sample source and limits it to the window held by a shared ClippingState. Once
 * that state reports end of stream, reads and skips return -3 without touching the wrapped stream.
 * Format results lose encoder delay or padding on any side that was clipped. A buffer read at or
 * past the end bound is replaced by a single end-of-stream buffer, and later reads repeat that
 * marker.
 */
package unnamed;

public final class ClippingSampleStream implements SampleSource {
    public final ClippingState clippingState;

    public final SampleSource sampleStream;
    /**
     * Set once the end-of-stream buffer has been substituted; after that, no more reads are passed
     * to the wrapped stream.
     */
    public boolean sentEos;

    public ClippingSampleStream(ClippingState clippingState, SampleSource sampleStream) {
        this.clippingState = clippingState;
        this.sampleStream = sampleStream;
    }

    @Override
    public final boolean isReady() {
        return !this.clippingState.isEndOfStream() && this.sampleStream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.sampleStream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        if (this.clippingState.isEndOfStream()) {
            return -3;
        }
        return this.sampleStream.skipData(positionUs);
    }

    @Override
    public final int readData(FormatSlot formatHolder, DecoderInputBuffer buffer, int readFlags) {
        if (this.clippingState.isEndOfStream()) {
            return -3;
        }
        // Every read after the substitution returns -4 with flags 4 and leaves the buffer's other
        // contents unchanged.
        if (this.sentEos) {
            buffer.flags = 4;
            return -4;
        }
        long lastPrerollDurationUs = this.clippingState.getCurrentTimeUs();
        int result = this.sampleStream.readData(formatHolder, buffer, readFlags);
        // On -5 the wrapped stream has put a format into formatHolder; a format with no delay and
        // no padding is passed through unchanged.
        if (result == -5) {
            TrackFormat format = (TrackFormat) formatHolder.format;
            int encoderPadding = format.encoderPadding;
            int encoderDelay = format.encoderDelay;
            if (encoderDelay == 0 && encoderPadding == 0) {
                return -5;
            }
            // Drop encoder delay/padding when the stream is clipped at the start/end.
            int clippedDelay = this.clippingState.startUs != 0L ? 0 : encoderDelay;
            // Long.MIN_VALUE in endUs means there is no end bound, so padding is kept only in that
            // case.
            int clippedPadding = this.clippingState.endUs != Long.MIN_VALUE ? 0 : encoderPadding;
            FormatBuilder builder = format.buildUpon();
            builder.encoderDelay = clippedDelay;
            builder.encoderPadding = clippedPadding;
            formatHolder.format = new TrackFormat(builder);
            return -5;
        }
        long endUs = this.clippingState.endUs;
        // The result passes through when there is no end bound. It also passes through unless a
        // buffer was read at or past endUs, or nothing was read (-3) while the time taken before
        // the read was Long.MIN_VALUE and the buffer was not waiting for keys. For example, with
        // endUs 5000000, a buffer at 5000000 becomes end of stream.
        if (endUs == Long.MIN_VALUE || ((result != -4 || buffer.timeUs < endUs) && (result != -3 || lastPrerollDurationUs != Long.MIN_VALUE || buffer.waitingForKeys))) {
            return result;
        }
        buffer.clear();
        buffer.flags = 4;
        this.sentEos = true;
        return -4;
    }
}
