/*
 * Wraps another image and reports a fixed width, height and frame info in place of the wrapped
 * image's. Without an explicit size, the wrapped image's dimensions are read once in the
 * constructor, so later changes to it are not seen by getWidth and getHeight.
 */
package unnamed;

import android.util.Size;

public final class SizedOutputSurface extends ForwardingImage {
    public final Object lock = new Object();
    public final int width;
    public final int height;
    /**
     * Returned by getFrameInfo in place of the wrapped image's frame info.
     */
    public final FrameInfo profile;

    public SizedOutputSurface(ImageProxy2 imageProxy, Size size, FrameInfo profile) {
        super(imageProxy);
        if (size == null) {
            // A null size means the wrapped image's own dimensions are used.
            this.width = this.image.getWidth();
            this.height = this.image.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.profile = profile;
    }

    @Override
    public final FrameInfo getFrameInfo() {
        return this.profile;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
