package unnamed;

import android.graphics.Bitmap;

/** One frame handed to an analyzer: the bitmap and its size. */
public final class FrameInput {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    private FrameInput(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    /** A frame over the given bitmap; fails on null. */
    public static FrameInput fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        return new FrameInput(bitmap);
    }
}
