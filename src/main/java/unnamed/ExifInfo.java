package unnamed;

import androidx.exifinterface.media.ExifInterface;

/** The EXIF data of a captured JPEG. */
public final class ExifInfo {
    public final ExifInterface exif;

    public ExifInfo(ExifInterface exif) {
        this.exif = exif;
    }

    /** The clockwise rotation the EXIF orientation asks for: 0, 90, 180 or 270. */
    public int getRotation() {
        return exif.getRotationDegrees();
    }
}
