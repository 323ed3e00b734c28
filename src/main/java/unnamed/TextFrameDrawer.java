package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the export watermark: the text in white with a dark shadow near a corner of the frame. It
 * starts at the top left and moves to the bottom right halfway through every ten seconds, so no
 * single crop removes it.
 */
public final class TextFrameDrawer {
    private TextFrameDrawer() {
    }

    public static void draw(Canvas canvas, int width, int height, String text, double seconds, Context context) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The text is 4% of the shorter side high, so portrait and landscape look alike.
        float textSize = Math.max(12f, Math.min(width, height) * 0.04f);
        paint.setTextSize(textSize);
        paint.setShadowLayer(textSize / 6f, 0f, textSize / 12f, Color.argb(160, 0, 0, 0));
        float margin = textSize;
        boolean secondHalf = (seconds % 10.0d) >= 5.0d;
        float textWidth = paint.measureText(text);
        float x = secondHalf ? width - margin - textWidth : margin;
        float y = secondHalf ? height - margin : margin + textSize;
        canvas.drawText(text, x, y, paint);
    }
}
