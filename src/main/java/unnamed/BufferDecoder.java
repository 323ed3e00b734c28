/*
 * Runs decoding off the client thread behind fixed pools of input and output buffers that the
 * subclass creates up front. A client takes a free input buffer with dequeueInputBuffer, fills it
 * and returns it with queueInputBuffer. decodeLoop then pairs the oldest queued input with a free
 * output buffer, calls decode, and queues the result for dequeueOutputBuffer. The pools, queues
 * and flags are shared by both threads and guarded by lock, and wait and notify wake decodeLoop
 * once work is possible. A decode failure is stored and rethrown on the client's next dequeue or
 * queue call.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferDecoder implements Decoder2 {

    /**
     * Guards every field that both the client thread and decodeLoop touch; decodeLoop waits on
     * this object and notify wakes it.
     */
    public final Object lock;
    public final DecodeThread decodeThread;
    /**
     * Used as a stack: the slots below availableInputBufferCount hold free buffers, and buffers
     * are taken from and pushed back onto the top.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers;
    public final ArrayDeque<DecoderOutputBuffer> queuedOutputBuffers;

    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    public DecoderInputBuffer dequeuedInputBuffer;
    /**
     * Set by decodeLoop when decode fails; from then on every dequeue or queue call throws it.
     */
    public DecoderException decodeException;
    /**
     * True from a flush until decodeLoop takes its next input buffer. That buffer's decode gets
     * reset set to true, and any output finished while this is true is released instead of queued.
     */
    public boolean flushed;
    public boolean released;
    public long outputStartTimeUs;

    public BufferDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
        lock = new Object();
        // While outputStartTimeUs holds this value no buffer is marked decodeOnly;
        // setOutputStartTimeUs replaces it.
        outputStartTimeUs = -9223372036854775807L;
        queuedInputBuffers = new ArrayDeque<>();
        queuedOutputBuffers = new ArrayDeque<>();
        this.availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        decodeThread = new DecodeThread(this);
        decodeThread.start();
    }

    /**
     * Sets released and wakes a waiting decodeLoop, which then returns false, and waits for the
     * decode thread to end. If the caller is interrupted while joining, the join is abandoned and
     * its interrupt flag is set again.
     */
    @Override
    public final void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        synchronized (lock) {
            // Allowed only when every input buffer is back in the free pool (none dequeued, queued
            // or being decoded) or after a flush, so a new start time never applies to data
            // already handed in.
            Assertions.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
            this.outputStartTimeUs = outputStartTimeUs;
        }
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            Assertions.checkState(dequeuedInputBuffer == null);
            // Returns null instead of blocking when no input buffer is free. E.g. with three
            // buffers and a count of 3, the call hands out slot 2 and leaves the count at 2.
            if (availableInputBufferCount == 0) {
                return null;
            }
            DecoderInputBuffer inputBuffer = availableInputBuffers[--availableInputBufferCount];
            dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(InputBuffer inputBuffer) throws DecoderException {
        queueInputBufferInternal(inputBuffer);
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            // The buffer held by the client and all queued inputs are cleared and go back to the
            // free pool, and undelivered outputs are released. A buffer that decodeLoop is
            // decoding right now is dropped later by its own flushed check.
            if (dequeuedInputBuffer != null) {
                dequeuedInputBuffer.clear();
                availableInputBuffers[availableInputBufferCount++] = dequeuedInputBuffer;
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer inputBuffer = queuedInputBuffers.removeFirst();
                inputBuffer.clear();
                availableInputBuffers[availableInputBufferCount++] = inputBuffer;
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override
    public final DecoderOutputBuffer dequeueOutputBuffer() throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            if (queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return queuedOutputBuffers.removeFirst();
        }
    }

    /** Decodes one queued input buffer; returns false once released or after a decode error. */
    public final boolean decodeLoop() throws InterruptedException {
        // Local copy of the field, read and cleared under the lock while the input is taken, so
        // decode gets reset true for exactly the first buffer after a flush.
        boolean flushed;
        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        synchronized (lock) {
            while (!released && !canDecodeBuffer()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            // Take the first queued input buffer and a free output buffer.
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            flushed = this.flushed;
            this.flushed = false;
        }

        // Flag 4 is passed on to the output without decoding.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            // This is a normal buffer.
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            long timeUs = inputBuffer.timeUs;
            boolean shouldBeSkipped;
            // Read under the lock because setOutputStartTimeUs may change it from the client
            // thread. E.g. with a start of 1,000,000 and a buffer at 900,000, the output is marked
            // decodeOnly.
            synchronized (lock) {
                shouldBeSkipped = outputStartTimeUs != -9223372036854775807L && timeUs < outputStartTimeUs;
            }
            if (shouldBeSkipped) {
                outputBuffer.decodeOnly = true;
            }
            DecoderException decodeException;
            // Runtime exceptions and out-of-memory errors from decode become a stored
            // DecoderException instead of propagating out of decodeLoop.
            try {
                decodeException = decode(inputBuffer, outputBuffer, flushed);
            } catch (RuntimeException e) {
                decodeException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                decodeException = createUnexpectedDecodeException(e);
            }
            if (decodeException != null) {
                synchronized (lock) {
                    this.decodeException = decodeException;
                }
                // Returns false after storing the error, and the client receives that error from
                // its next dequeue or queue call.
                return false;
            }
        }

        synchronized (lock) {
            // Checks the field, not the local copy, so output from a buffer that was being decoded
            // when flush ran is discarded.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.decodeOnly) {
                // Release the buffer if it will only be skipped.
                outputBuffer.release();
            } else {
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input buffer returns to the free pool only after decoding, so the client cannot
            // get it back while decode is reading it.
            inputBuffer.clear();
            availableInputBuffers[availableInputBufferCount++] = inputBuffer;
        }

        return true;
    }

    public final void queueInputBufferInternal(DecoderInputBuffer inputBuffer) throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            // Only the buffer last returned by dequeueInputBuffer may be queued; clearing
            // dequeuedInputBuffer afterwards lets the client dequeue the next one.
            Assertions.checkArgument(inputBuffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    /** Releases the given output buffer back to the available queue. */
    public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        // A returned output buffer may be the one thing decodeLoop is waiting for, so the notify
        // check follows the push.
        synchronized (lock) {
            outputBuffer.clear();
            availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
            maybeNotifyDecodeLoop();
        }
    }

    /**
     * Throws the decoder's exception, if set.
     *
     * @throws DecoderException The decoder's exception.
     */
    private void maybeThrowException() throws DecoderException {
        if (decodeException != null) {
            throw decodeException;
        }
    }

    private boolean canDecodeBuffer() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    private void maybeNotifyDecodeLoop() {
        if (canDecodeBuffer()) {
            lock.notify();
        }
    }

    /** Creates a new input buffer. */
    public abstract DecoderInputBuffer createInputBuffer();

    /** Creates a new output buffer. */
    public abstract DecoderOutputBuffer createOutputBuffer();

    /**
     * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
     * @param inputBuffer The buffer to decode.
     * @param outputBuffer The output buffer to store decoded data.
     * @param reset Whether the decoder must be reset before decoding this input buffer.
     * @return A decoder exception if an error occurred, or null if decoding was successful.
     */
    public abstract DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

    /** Creates an unexpected decode error from an exception that occurred in {@link #decode}.*/
    public abstract DecoderException createUnexpectedDecodeException(Throwable error);
}
