/*
 * Draws a collage onto a canvas. It paints the whole rectangle in the spec's background color.
 * Each tile is a rectangle given as fractions of that area, and each is inset by half the gap. If
 * a bitmap exists at the same list index, it is center-cropped into the tile under a rounded clip.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public abstract class CollageRenderer {
    /**
     * Flag value 3 combines anti-aliasing and bitmap filtering for smoother scaled tiles.
     */
    public static final Paint tilePaint = new Paint(3);

    public static void drawTiles(Canvas canvas, RectF canvasRect, List list, CollageSpec collageSpec) {
        Paint paint = new Paint();
        paint.setColor(collageSpec.backgroundColor);
        canvas.drawRect(canvasRect, paint);
        // The gap is the shorter canvas side times gapRatio; for 1000x800 and 0.02 it is 16, each
        // tile is inset 8 per edge, and neighbouring tiles end up 16 apart.
        float min = Math.min(canvasRect.width(), canvasRect.height()) * collageSpec.gapRatio;
        int i = 0;
        for (Object tile : collageSpec.tiles) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            RectF rectF = (RectF) tile;
            float f = min / 2.0f;
            RectF rectF2 = new RectF((canvasRect.left + (canvasRect.width() * rectF.left)) + f, (canvasRect.top + (canvasRect.height() * rectF.top)) + f, (canvasRect.left + (canvasRect.width() * rectF.right)) - f, (canvasRect.top + (canvasRect.height() * rectF.bottom)) - f);
            // A missing bitmap for this index leaves the tile showing only the background.
            Bitmap bitmap = (Bitmap) ListUtils.getOrNull(i, list);
            if (bitmap != null) {
                float min2 = Math.min(rectF2.width(), rectF2.height()) * collageSpec.cornerRatio;
                int save = canvas.save();
                Path path = new Path();
                path.addRoundRect(rectF2, min2, min2, Path.Direction.CW);
                canvas.clipPath(path);
                Paint paint2 = new Paint();
                paint2.setColor(-14409941);
                canvas.drawRect(rectF2, paint2);
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // The larger of the two ratios gives a cover fit: for a 300x200 tile and a 600x600
                // bitmap, max is 0.5, so a 600x400 source region is taken from offset (0, 100).
                float max = Math.max(rectF2.width() / width, rectF2.height() / height);
                float width2 = rectF2.width() / max;
                float height2 = rectF2.height() / max;
                float f2 = (width - width2) / 2.0f;
                float f3 = (height - height2) / 2.0f;
                canvas.drawBitmap(bitmap, new Rect((int) f2, (int) f3, (int) (f2 + width2), (int) (f3 + height2)), rectF2, tilePaint);
                // Restoring to the saved count drops the rounded clip before the next tile.
                canvas.restoreToCount(save);
            }
            i = i2;
        }
    }
}
