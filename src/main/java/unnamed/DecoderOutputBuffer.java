package unnamed;

/**
 * A buffer a decoder fills with output. flags hold buffer flags such as 4 (end of stream);
 * decodeOnly marks output that is decoded but not shown. release hands it back to its decoder.
 */
public abstract class DecoderOutputBuffer {
    public int flags;
    public long timeUs;
    public boolean decodeOnly;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Empties the buffer for reuse. */
    public void clear() {
        flags = 0;
        timeUs = 0;
        decodeOnly = false;
    }

    /** Returns the buffer to the decoder that made it. */
    public abstract void release();
}
