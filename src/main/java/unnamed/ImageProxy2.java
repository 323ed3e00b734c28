package unnamed;

import android.media.Image;

/** A captured image: its size, format, planes and metadata; closing it frees the buffer. */
public interface ImageProxy2 extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    Image getImage();

    ImagePlane[] getPlanes();

    ImageMetadata getMetadata();
}
