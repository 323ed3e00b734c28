package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

/** One plane of a camera image: its pixel bytes and their layout. */
public final class ImagePlane {
    public final int kind;
    public final Image.Plane plane;

    public ImagePlane(int kind, Image.Plane plane) {
        this.kind = kind;
        this.plane = plane;
    }

    public int getRowStride() {
        return plane.getRowStride();
    }

    public int getPixelStride() {
        return plane.getPixelStride();
    }

    public ByteBuffer getBuffer() {
        return plane.getBuffer();
    }
}
