package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLES20;

/**
 * Draws the live renderer's frame for the encoder: the camera frame (from the refresher's
 * framebuffer) at the viewport the caller set, into framebuffer target (0 = the window surface).
 * width x height is the frame's size. Export role (static draw): draws an overlay text onto a
 * frame.
 */
public final class OverlayRenderer {
    public final TimelineRefresher refresher;
    public int target;
    public int width;
    public int height;

    public OverlayRenderer(TimelineRefresher refresher) {
        this.refresher = refresher;
    }

    /** Binds pair's binding point to framebuffer target, or to pair's default when target is 0. */
    public static void bind(Pair2<Integer, Integer> pair, int target) {
        GLES20.glBindFramebuffer(pair.first, target != 0 ? target : pair.second);
    }

    /** Draws the frame, unflipped, at the current viewport. */
    public void render() {
        this.refresher.draw(0, 0, false);
    }

    /**
     * Draws overlay (a text; null or blank draws nothing) centred near the bottom of a width x
     * height frame, white with a dark shadow, sized to the frame. seconds is the frame's time.
     */
    public static void draw(Canvas canvas, int width, int height, String overlay, double seconds, Context context) {
        if (overlay == null || overlay.trim().isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12f, Math.min(width, height) / 14f));
        paint.setShadowLayer(paint.getTextSize() / 8f, 0f, 2f, Color.argb(160, 0, 0, 0));
        canvas.drawText(overlay, width / 2f, height - paint.getTextSize(), paint);
    }
}
