package unnamed;

import android.media.Image;

/** An image that hands every call on to the image it wraps; subclasses change what they need. */
public abstract class ForwardingImage implements ImageProxy2 {
    public final ImageProxy2 image;

    public ForwardingImage(ImageProxy2 image) {
        this.image = image;
    }

    /** What is known of the frame this image came from. */
    public abstract FrameInfo getFrameInfo();

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public Image getImage() {
        return image.getImage();
    }

    @Override
    public ImagePlane[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public ImageMetadata getMetadata() {
        return image.getMetadata();
    }
}
