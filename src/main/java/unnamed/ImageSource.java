package unnamed;

import java.io.ByteArrayInputStream;

/** The encoded bytes of one image to decode. */
public class ImageSource {
    public final byte[] data;

    public ImageSource(byte[] data) {
        this.data = data;
    }

    /**
     * The newest camera image to take, or null when none is ready. Encoded bytes hold no camera
     * images; a reader-backed source (ReaderImageSource) gives them.
     */
    public ImageProxy2 acquireLatest() {
        return null;
    }

    /** A fresh reader over the bytes. */
    public ByteSource bytes() {
        return new ByteSource(new ByteArrayInputStream(data));
    }

    /** The bytes are held in memory, so there is nothing to release. */
    public void close() {
    }
}
