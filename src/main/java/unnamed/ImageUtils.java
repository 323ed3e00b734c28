package unnamed;

import android.graphics.Bitmap;

/** Bitmap facts shared by the image loader. */
public final class ImageUtils {
    /** The bitmap formats transformations can draw into. */
    public static final Bitmap.Config[] SUPPORTED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    private ImageUtils() {
    }
}
