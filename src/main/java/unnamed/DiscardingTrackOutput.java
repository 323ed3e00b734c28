/*
 * Passes sample data and metadata to a TrackSampleQueue until the state turns to discarding, after
 * which both go to a NoOpTrackOutput. Format changes always reach the queue. In the
 * DISCARD_AFTER_NEXT_SAMPLE_METADATA state, one more metadata call is committed to the queue, the
 * queue is reset and discarding begins. The state lives in an AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A {@link TrackOutput} that discards or outputs the data it receives, depending on its state. */
public final class DiscardingTrackOutput implements TrackOutput {
    public final TrackSampleQueue output;
    public final TrackSampleQueue rawOutput;
    public final NoOpTrackOutput metadataQueue;
    public final AtomicReference state;

    public DiscardingTrackOutput(TrackSampleQueue output) {
        this.output = output;
        // Same queue as output; setFormat uses it directly, so formats bypass discarding.
        rawOutput = output;
        metadataQueue = new NoOpTrackOutput();
        state = new AtomicReference<>(DiscardState.PASS_THROUGH);
    }

    @Override
    public final void setDurationUs(long time) {
    }

    @Override
    public final void setFormat(TrackFormat format) {
        rawOutput.setFormat(format);
    }

    /**
     * readSampleData, sampleData and outputSampleMetadata all resolve the target per call through
     * currentOutput.
     */
    @Override
    public final int readSampleData(DataSource2 input, int length, boolean allowEndOfInput) {
        return currentOutput().readSampleData(input, length, allowEndOfInput);
    }

    @Override
    public final void sampleData(int index, ByteReader data) {
        currentOutput().sampleData(index, data);
    }

    @Override
    public final void outputSampleMetadata(
            long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        currentOutput().outputSampleMetadata(timeUs, flags, size, offset, cryptoData);

        // Checked after forwarding, so the sample whose metadata arrives in this state still
        // reaches the queue before reset(false) is called on it.
        if (state.get() == DiscardState.DISCARD_AFTER_NEXT_SAMPLE_METADATA) {
            output.reset(false);
            state.set(DiscardState.DISCARDING);
        }
    }

    public final TrackOutput currentOutput() {
        // Only DISCARDING diverts; PASS_THROUGH and DISCARD_AFTER_NEXT_SAMPLE_METADATA both still
        // feed the real queue.
        return (state.get() == DiscardState.DISCARDING) ? metadataQueue : output;
    }
}
