/*
 * Crops a bitmap to a centered circle whose diameter is its shorter side. It draws a filled,
 * anti-aliased circle, then composites the source onto it with SRC_IN so only pixels inside the
 * circle survive. The class name is the cache key, and every instance compares equal with one
 * shared hash, so caches treat all instances as a single transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/** Crops an image into a circle shape. */
public final class CircleCropTransformation implements BitmapTransformation {

    public final String cacheKey = CircleCropTransformation.class.getName();

    @Override
    public final Bitmap transform(Bitmap toTransform, Size2 size) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Create circular bitmap
        int diameter = Math.min(toTransform.getWidth(), toTransform.getHeight());
        float radius = diameter / 2f;

        Bitmap.Config configOrNull = toTransform.getConfig();
        Bitmap.Config config = (configOrNull != null) ? configOrNull : Bitmap.Config.ARGB_8888;
        Bitmap output = Bitmap.createBitmap(diameter, diameter, config);

        Canvas canvas = new Canvas(output);
        canvas.drawCircle(radius, radius, radius, paint);

        // Draw original image in center of circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a 400x300 source the diameter is 300 and the radius 150, so the image is drawn at x
        // = 150 - 200 = -50, y = 0, trimming 50 pixels from each side.
        canvas.drawBitmap(
                toTransform,
                radius - toTransform.getWidth() / 2f,
                radius - toTransform.getHeight() / 2f,
                paint
        );

        return output;
    }

    @Override
    public final String getKey() {
        return this.cacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        return CircleCropTransformation.class.hashCode();
    }
}
