/*
 * Holds one decoded Bitmap as decoder output; clear drops the bitmap, and release hands the buffer
 * back to its owning decoder.
 */
package unnamed;

import android.graphics.Bitmap;

/** A decoder output holding one decoded image. */
public final class ImageBuffer extends DecoderOutputBuffer {
    public final BufferDecoder owner;
    public Bitmap bitmap;

    public ImageBuffer(BufferDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        super.clear();
        bitmap = null;
    }

    @Override
    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
