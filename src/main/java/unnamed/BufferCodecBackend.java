package unnamed;

/**
 * The byte-buffer input of an encoder (audio): data is written into the codec's input buffers
 * that {@link RecorderEncoder#acquireBuffer} hands out.
 */
public final class BufferCodecBackend {
    public final RecorderEncoder encoder;

    public BufferCodecBackend(RecorderEncoder encoder) {
        this.encoder = encoder;
    }
}
