/*
 * Pools input buffers and hands decoded results out through a small fixed set of output buffers. A
 * caller takes a free input buffer with dequeueInputBuffer, fills it and returns it with
 * queueInputBuffer, which either recycles it or appends it to the pending queue with a sequence
 * number. dequeueOutputBuffer then drains pending buffers whose time is not past positionUs,
 * passing each to the subclass's decodeBuffer and emitting an output buffer once isReady reports
 * true. flush sends every pending or held input buffer back to the free pool.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferedDecoder implements Decoder2 {

    /**
     * Pool of ten empty input buffers; a buffer taken from here comes back after it is skipped,
     * decoded or flushed.
     */
    public final ArrayDeque<InputBuffer> freeInputBuffers;
    public final ArrayDeque<OutputBuffer> outputBuffers;
    public final ArrayDeque<InputBuffer> pendingInputBuffers;

    /**
     * Buffer handed out by dequeueInputBuffer and not yet queued; only one may be out at a time.
     */
    public InputBuffer currentInputBuffer;

    public long outputStartTimeUs;
    public long nextSampleIndex;

    public long positionUs;

    public abstract boolean isReady();

    public abstract void decodeBuffer(InputBuffer inputBuffer);

    public abstract FactoryProvider getFormat();

    public BufferedDecoder() {
        this.freeInputBuffers = new ArrayDeque<>();

        int i;
        for(i = 0; i < 10; ++i) {
            this.freeInputBuffers.add(new InputBuffer(1));
        }

        this.outputBuffers = new ArrayDeque<>();

        for(i = 0; i < 2; ++i) {
            SampleQueue2 queue = new SampleQueue2(7, this);
            OutputBuffer buffer = new OutputBuffer();
            buffer.sampleQueue = queue;
            this.outputBuffers.add(buffer);
        }

        this.pendingInputBuffers = new ArrayDeque<>();
        // A sentinel one above Long.MIN_VALUE marks the start time as unset, which turns off the
        // skip test in queueInputBuffer.
        this.outputStartTimeUs = -9223372036854775807L;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        this.outputStartTimeUs = outputStartTimeUs;
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // The check requires that no earlier buffer is still out; with the pool empty the caller
        // gets null and must try again later.
        StateChecks.checkState(this.currentInputBuffer == null);

        if (this.freeInputBuffers.isEmpty()) {
            return null;
        }

        this.currentInputBuffer = this.freeInputBuffers.pollFirst();
        return this.currentInputBuffer;
    }

    @Override
    public final void queueInputBuffer(InputBuffer inputBuffer) {
        StateChecks.checkArgument(inputBuffer == this.currentInputBuffer);
        InputBuffer buffer = inputBuffer;
        long timeUs;
        long startTimeUs;

        // Buffers that end before the output start time are recycled without decoding.
        if (!buffer.hasFlag(4) && (timeUs = buffer.timeUs) != Long.MIN_VALUE && (startTimeUs = this.outputStartTimeUs) != -9223372036854775807L && timeUs < startTimeUs) {
            buffer.clear();
            this.freeInputBuffers.add(buffer);
        } else {
            // Sequence numbers grow by one per queued buffer and restart at zero after flush.
            buffer.sequence = this.nextSampleIndex++;
            this.pendingInputBuffers.add(buffer);
        }

        this.currentInputBuffer = null;
    }

    @Override
    public void flush() {
        // outputStartTimeUs is not reset here, so skipping by start time carries over a flush.
        this.positionUs = this.nextSampleIndex = 0L;

        while(!this.pendingInputBuffers.isEmpty()) {
            InputBuffer buffer = this.pendingInputBuffers.poll();
            buffer.clear();
            this.freeInputBuffers.add(buffer);
        }

        InputBuffer current = this.currentInputBuffer;
        if (current != null) {
            current.clear();
            this.freeInputBuffers.add(current);
            this.currentInputBuffer = null;
        }
    }

    @Override
    public OutputBuffer dequeueOutputBuffer() {
        if (this.outputBuffers.isEmpty()) {
            return null;
        }

        while(!this.pendingInputBuffers.isEmpty()) {
            InputBuffer next = this.pendingInputBuffers.peek();
            // Stops at the first pending buffer later than positionUs; with positionUs 1000 and
            // pending times 500 then 1500, only the 500 buffer is handled and the other waits.
            if (next.timeUs > this.positionUs) {
                break;
            }

            InputBuffer buffer = this.pendingInputBuffers.poll();

            // A buffer with flag 4 is not decoded; it yields an output buffer carrying the same
            // flag.
            if (buffer.hasFlag(4)) {
                OutputBuffer output = this.outputBuffers.pollFirst();
                output.addFlag(4);
                buffer.clear();
                this.freeInputBuffers.add(buffer);
                return output;
            }

            this.decodeBuffer(buffer);
            if (this.isReady()) {
                FactoryProvider format = this.getFormat();
                OutputBuffer output = this.outputBuffers.pollFirst();
                long timeUs = output.timeUs = buffer.timeUs;
                output.format = format;
                output.outputTimeUs = timeUs;
                buffer.clear();
                this.freeInputBuffers.add(buffer);
                return output;
            }

            // When isReady stays false the input buffer goes back to the free pool and the loop
            // moves on to the next pending one.
            buffer.clear();
            this.freeInputBuffers.add(buffer);
        }

        return null;
    }
}
