package unnamed;

import android.media.Image;
import android.media.ImageReader;

/** An image source backed by a camera image reader: each take gives the newest image. */
public final class ReaderImageSource extends ImageSource {
    public final ImageReader reader;

    public ReaderImageSource(ImageReader reader) {
        super(null);
        this.reader = reader;
    }

    /** The newest image (older ones are dropped), or null when none is ready. */
    @Override
    public ImageProxy2 acquireLatest() {
        Image image = this.reader.acquireLatestImage();
        return image != null ? new CameraImage(image) : null;
    }
}
