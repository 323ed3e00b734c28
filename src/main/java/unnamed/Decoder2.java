package unnamed;

/**
 * A media decoder worked through buffers: the caller dequeues an input buffer, fills and queues
 * it, and dequeues the decoded output buffers.
 */
public interface Decoder2 {
    /** A free input buffer to fill, or null when none is free. */
    Object dequeueInputBuffer() throws DecoderException;

    void queueInputBuffer(InputBuffer inputBuffer) throws DecoderException;

    /** The next decoded output buffer, or null when none is ready. */
    Object dequeueOutputBuffer() throws DecoderException;

    /** Drops every queued input and pending output, ready for input from a new position. */
    void flush();

    void setOutputStartTimeUs(long outputStartTimeUs);

    /** Frees the decoder's resources; it can't be used afterwards. */
    default void release() {
        releaseResources();
    }

    /** Frees what release frees; decoders holding nothing beyond their buffers have nothing to free. */
    default void releaseResources() {
    }

    /** The playback position, for decoders that decode up to it; others don't need it. */
    default void setPositionUs(long positionUs) {
    }

    /** The playback position moved to positionUs. */
    default void seek(long positionUs) {
        setPositionUs(positionUs);
    }
}
