package unnamed;

/**
 * An input buffer of a decoder that also carries the offset to add to the times of the samples
 * inside it, and the order in which it was queued.
 */
public final class InputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;
    public long sequence;

    public InputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
