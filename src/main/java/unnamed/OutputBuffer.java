package unnamed;

/**
 * An output buffer of a {@link BufferedDecoder}: the decoded cues' format at outputTimeUs.
 * sampleQueue (kind 7) holds the decoder it goes back to when released.
 */
public final class OutputBuffer extends DecoderOutputBuffer {
    public SampleQueue2 sampleQueue;
    public FactoryProvider format;
    public long outputTimeUs;

    @Override
    public void clear() {
        super.clear();
        format = null;
        outputTimeUs = 0L;
    }

    /** Empties the buffer and hands it back to its decoder's free output buffers. */
    @Override
    public void release() {
        clear();
        ((BufferedDecoder) sampleQueue.first).outputBuffers.add(this);
    }
}
