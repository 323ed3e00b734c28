package unnamed;

import android.graphics.Bitmap;

/** One step applied to a loaded image before it is shown (crop, circle, ...). */
public interface BitmapTransformation {
    /** Identifies the step in cache keys; equal steps have equal keys. */
    String getKey();

    Bitmap transform(Bitmap input, Size2 size);
}
