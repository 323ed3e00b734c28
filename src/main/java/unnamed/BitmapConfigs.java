package unnamed;

import android.graphics.Bitmap;

/** The bitmap configs a decoded image may have. */
public final class BitmapConfigs {
    public static final Bitmap.Config[] configs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16, Bitmap.Config.HARDWARE};

    private BitmapConfigs() {
    }
}
