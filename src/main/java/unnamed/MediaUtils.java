/*
 * Static helpers that read a media vote from JSON, measure a Bitmap's memory, and test for the
 * hardware config.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import org.json.JSONObject;

public abstract class MediaUtils {

    public static MediaVote parseMediaVote(JSONObject j) {
        // Counts default to 0. Each string field that is absent or JSON null becomes Java null
        // rather than the text optString would return.
        return new MediaVote(
            j.optInt("likes", 0),
            j.optInt("dislikes", 0),
            j.has("mediaId") && !j.isNull("mediaId") ? j.optString("mediaId") : null,
            j.has("title") && !j.isNull("title") ? j.optString("title") : null,
            j.has("myVote") && !j.isNull("myVote") ? j.optString("myVote") : null
        );
        }

        public static final int getAllocationSize(Bitmap bitmap) {
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
            }
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception e) {
                int width = bitmap.getWidth() * bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                // Fallback is pixel count times bytes per pixel: ALPHA_8 is 1, RGB_565 and
                // ARGB_4444 are 2, RGBA_F16 on API 26+ is 8, and all else is 4. For example, 100 x
                // 50 RGB_565 gives 10000.
                int bytesPerPixel = config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || config != Bitmap.Config.RGBA_F16) ? 4 : 8;
                return width * bytesPerPixel;
            }
        }

        public static final boolean isHardwareConfig(Bitmap.Config config) {
            // The SDK check runs first, so Bitmap.Config.HARDWARE, which exists only from API 26,
            // is not touched on older versions.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
        }
}
