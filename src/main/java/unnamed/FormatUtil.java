package unnamed;

import android.graphics.ImageFormat;

/** Image format checks. */
public final class FormatUtil {
    private FormatUtil() {
    }

    /** True for JPEG and JPEG_R (Ultra HDR) images. */
    public static boolean isJpeg(int format) {
        return format == ImageFormat.JPEG || format == ImageFormat.JPEG_R;
    }
}
