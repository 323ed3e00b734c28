package unnamed;

/**
 * The byte-buffer input of an encoder (audio): data is written into the codec's input buffers
 * that {@link Registry2#acquireBuffer} hands out.
 */
public final class BufferCodecBackend {
    public final Registry2 encoder;

    public BufferCodecBackend(Registry2 encoder) {
        this.encoder = encoder;
    }
}
