/*
 * Wraps one android.media.Image as an ImageHandle and copies its format, width, height and
 * timestamp into fields when it is built, so toString reads them without asking the image again.
 * unwrap hands out the Image itself, or its HardwareBuffer where the platform has one, and close
 * releases the underlying image.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.media.Image;
import android.os.Build;

public final class AndroidImageFrame implements ImageHandle {
    public final Image image;
    public final int format;
    public final int width;
    public final int height;
    public final long timestamp;
    
    public AndroidImageFrame(final Image image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.timestamp = image.getTimestamp();
    }
    
    @Override
    public void close() {
        this.image.close();
    }
    
    /**
     * A key for Image returns the wrapped image. A HardwareBuffer key is answered only above
     * O_MR1, since Image.getHardwareBuffer exists from API 28. Any other key yields null.
     */
    @Override
    public Object unwrap(final ClassKey classKey) {
        final boolean isImage = classKey.equals(Reflection.classOf(Image.class));
        final Image image = this.image;
        if (isImage) {
            return image;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && classKey.equals(Reflection.classOf(HardwareBuffer.class))) {
            return image.getHardwareBuffer();
        }
        return null;
    }
    
    /**
     * For example, width 1920, height 1080 and timestamp 5 give "Image-" plus the format name plus
     * "-w1920h1080-t5".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Image-");
        sb.append(ImageFormats.formatName(this.format));
        sb.append("-w");
        sb.append(this.width);
        sb.append("h");
        sb.append(this.height);
        sb.append("-t");
        sb.append(this.timestamp);
        return sb.toString();
    }
}
