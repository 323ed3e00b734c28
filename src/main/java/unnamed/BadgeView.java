package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The glow behind a full-screen gift: a soft disc in the gift's colour with light rays (more rays
 * for super gifts), centred where the emoji sits. Once shown it pulses slowly.
 */
public final class BadgeView extends View {
    public final int color;
    public final boolean superTier;
    public final boolean compact;
    /** The glow's radius as a share of the view's height. */
    public float scale = 0.42f;
    /** Ray rotation in degrees. */
    public float rotation;
    public ValueAnimator pulse;
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeView(Context context, int color, boolean superTier, boolean compact) {
        super(context);
        this.color = color;
        this.superTier = superTier;
        this.compact = compact;
        rayPaint.setColor((color & 0x00FFFFFF) | 0x33000000);
        rayPaint.setStyle(Paint.Style.FILL);
    }

    /** Starts the slow ray rotation; it stops when the view leaves the window. */
    public final void startPulse() {
        if (pulse != null) {
            return;
        }
        pulse = ValueAnimator.ofFloat(0f, 360f);
        pulse.setDuration(superTier ? 6000L : 9000L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setInterpolator(new LinearInterpolator());
        pulse.addUpdateListener(a -> {
            rotation = (float) a.getAnimatedValue();
            invalidate();
        });
        pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        // The emoji sits at 42% of the height.
        float cy = h * 0.42f;
        float radius = Math.max(1f, h * scale * (compact ? 0.8f : 1f));
        glowPaint.setShader(new RadialGradient(cx, cy, radius,
                new int[]{(color & 0x00FFFFFF) | 0xAA000000, (color & 0x00FFFFFF)}, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, glowPaint);
        int rays = superTier ? 16 : 10;
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < rays; i++) {
            canvas.rotate(360f / rays, cx, cy);
            canvas.drawRect(cx - radius * 0.03f, cy - radius * 1.15f, cx + radius * 0.03f, cy - radius * 0.35f, rayPaint);
        }
        canvas.restore();
    }
}
