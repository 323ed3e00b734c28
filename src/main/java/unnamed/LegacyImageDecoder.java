package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The image loader's decoder below API 28, where the platform ImageDecoder is missing: still
 * images through BitmapFactory (an animated image shows its first frame).
 */
public final class LegacyImageDecoder implements ImageBytesDecoder {
    @Override
    public final Drawable decode(Context context, byte[] bytes, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The largest power of two that keeps the image at least width × height; 1 when either size
     * is unknown. E.g. 4000×3000 for 1000×1000 gives 2 (2000×1500).
     */
    public static int sampleSize(int imageWidth, int imageHeight, int width, int height) {
        int sample = 1;
        if (imageWidth <= 0 || imageHeight <= 0 || width <= 0 || height <= 0) {
            return sample;
        }
        while (imageWidth / (sample * 2) >= width && imageHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
