/*
 * Draws only a progress arc. setColor and setProgress trigger a redraw, and setProgress skips it
 * when the clamped value is unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A ring around the video-note circle that fills clockwise from the top as progress goes from 0 to 1.
 */
public final class ProgressRingView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float progress;

    public ProgressRingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4.0f * context.getResources().getDisplayMetrics().density);
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Sets the filled share, clamped to 0..1. */
    public final void setProgress(float value) {
        float clamped = Math.max(0.0f, Math.min(1.0f, value));
        if (clamped != progress) {
            progress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero progress draws nothing, not even the dot the round cap would leave.
        if (progress <= 0.0f) {
            return;
        }
        // Insets the oval by half the stroke so the stroke stays inside the view: a 4 px stroke on
        // a 100 px view gives bounds 2..98.
        float half = paint.getStrokeWidth() / 2.0f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // The sweep starts at -90 degrees, which is twelve o'clock, so progress 0.25 sweeps 90
        // degrees to three o'clock.
        canvas.drawArc(bounds, -90.0f, 360.0f * progress, false, paint);
    }
}
