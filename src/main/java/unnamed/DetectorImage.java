package unnamed;

import android.graphics.Bitmap;

/** An image handed to a face detector. */
public final class DetectorImage {
    public final Bitmap bitmap;

    private DetectorImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static DetectorImage fromBitmap(Bitmap bitmap) {
        return new DetectorImage(bitmap);
    }
}
