/*
 * Supplies one fixed bitmap as a BitmapTexture, returning the same instance for every presentation
 * time.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSource extends BitmapTexture {
    public final Bitmap bitmap2;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap2 = bitmap;
    }

    @Override
    public final Bitmap loadBitmap(long presentationTimeUs) {
        return this.bitmap2;
    }
}
