package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/**
 * A captured image ready for the next processing step: the image, its EXIF (null for non-JPEG),
 * format, size, crop, rotation, sensor-to-buffer transform and metadata.
 */
public final class ProcessedImage {
    public final ImageProxy2 image;
    public final ExifInfo exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final ImageMetadata metadata;

    public ProcessedImage(ImageProxy2 image, ExifInfo exif, int format, Size size, Rect cropRect, int rotationDegrees,
            Matrix sensorToBufferTransform, ImageMetadata metadata) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.metadata = metadata;
    }
}
