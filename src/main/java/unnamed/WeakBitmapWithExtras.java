package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A weakly held cached bitmap with the extras it was cached with. */
public final class WeakBitmapWithExtras {
    public final WeakReference<Bitmap> bitmap;
    public final Map extras;

    public WeakBitmapWithExtras(Bitmap bitmap, Map extras) {
        this.bitmap = new WeakReference<>(bitmap);
        this.extras = extras;
    }
}
