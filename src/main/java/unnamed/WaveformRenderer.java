package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws a window of a waveform as mirrored bars around the centre line of a rectangle. */
public final class WaveformRenderer {
    /** The paint the bars are drawn with (callers may read its settings). */
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WaveformRenderer() {
    }

    /**
     * Draws amplitudes (0..1, spread evenly over durationUs) from fromUs to toUs across rect: one
     * bar every 2 px (or every 2 * minBarPx when wider), the upper half in colors.bar and the mirror
     * in colors.mirror, with a tick at each peak level in colors.peak and the centre line in
     * colors.baseline. gain, when given, maps a source time (Long) to a factor the bar is
     * multiplied by (a volume envelope). flags is not read.
     */
    public static void draw(Canvas canvas, float[] amplitudes, float[] peaks, long durationUs, long fromUs, long toUs,
                            RectF rect, WaveformColors colors, float minBarPx, ResultCallback9 gain, int flags) {
        if (amplitudes.length == 0 || durationUs <= 0L || toUs <= fromUs || rect.width() <= 0f) {
            return;
        }
        float centerY = rect.centerY();
        float half = rect.height() / 2.0f;
        float step = Math.max(2.0f, minBarPx * 2.0f);
        paint.setStrokeWidth(Math.max(1.0f, step / 2.0f));
        paint.setColor(colors.baseline);
        canvas.drawLine(rect.left, centerY, rect.right, centerY, paint);
        for (float x = rect.left; x <= rect.right; x += step) {
            long us = fromUs + (long) ((x - rect.left) / rect.width() * (toUs - fromUs));
            if (us < 0L || us > durationUs) {
                continue;
            }
            int index = (int) Math.min(amplitudes.length - 1, us * amplitudes.length / durationUs);
            float factor = gain != null ? ((Number) gain.invoke(us)).floatValue() : 1.0f;
            float level = Math.min(1.0f, Math.abs(amplitudes[index]) * factor);
            paint.setColor(colors.bar);
            canvas.drawLine(x, centerY, x, centerY - half * level, paint);
            paint.setColor(colors.mirror);
            canvas.drawLine(x, centerY, x, centerY + half * level, paint);
            if (index < peaks.length) {
                float peak = Math.min(1.0f, Math.abs(peaks[index]) * factor);
                if (peak > level) {
                    paint.setColor(colors.peak);
                    canvas.drawPoint(x, centerY - half * peak, paint);
                    canvas.drawPoint(x, centerY + half * peak, paint);
                }
            }
        }
    }
}
