/*
 * Maps an android.graphics format code to a readable name for logging. Any code not listed becomes
 * "UNKNOWN-" followed by its lowercase hex value, so 0x1A gives "UNKNOWN-1a".
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;

/** Names of image formats (android.graphics.ImageFormat values) for logs. */
public final class ImageFormats {
    private ImageFormats() {
    }

    public static String formatName(int format) {
        switch (format) {
            case ImageFormat.UNKNOWN:
                return "UNKNOWN";
            case ImageFormat.PRIVATE:
                return "PRIVATE";
            // PixelFormat's RGBA_8888 shares this switch with the ImageFormat codes, and a
            // duplicate case value would not compile.
            case PixelFormat.RGBA_8888:
                return "RGBA_8888";
            case ImageFormat.YUV_420_888:
                return "YUV_420_888";
            case ImageFormat.NV21:
                return "NV21";
            case ImageFormat.JPEG:
                return "JPEG";
            case ImageFormat.RAW_SENSOR:
                return "RAW_SENSOR";
            case ImageFormat.RAW10:
                return "RAW10";
            case ImageFormat.DEPTH16:
                return "DEPTH16";
            case ImageFormat.HEIC:
                return "HEIC";
            default:
                return "UNKNOWN-" + Integer.toHexString(format);
        }
    }
}
