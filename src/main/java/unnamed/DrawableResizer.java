package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Draws a drawable into a bitmap of a given size. */
public final class DrawableResizer {

    private DrawableResizer() {
    }

    /**
     * A {@code width} x {@code height} ARGB bitmap of the drawable. Bits of {@code defaultsMask}
     * pick defaults: 1 the intrinsic width, 2 the intrinsic height (bit 4 stands for the default
     * ARGB_8888 config, which is the only one used). A bitmap drawable of the same size gives its
     * own bitmap.
     */
    public static Bitmap resize(Drawable drawable, int width, int height, int defaultsMask) {
        int w = (defaultsMask & 1) != 0 ? drawable.getIntrinsicWidth() : width;
        int h = (defaultsMask & 2) != 0 ? drawable.getIntrinsicHeight() : height;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                if (bitmap.getWidth() == w && bitmap.getHeight() == h) {
                    return bitmap;
                }
                return Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        }
        Rect old = new Rect(drawable.getBounds());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }
}
