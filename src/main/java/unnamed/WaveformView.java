package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Bars that move like a sound wave while audio plays (the audio-only backdrop of a Live). */
public final class WaveformView extends View {
    static final int BARS = 24;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density = getResources().getDisplayMetrics().density;
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) (Math.PI * 2));
    float phase;
    boolean active;

    public WaveformView(Context context) {
        super(context);
        paint.setColor(0xCCFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
    }

    /** Moves the bars while active; inactive bars lie flat. */
    public final void setActive(boolean active) {
        if (this.active == active) return;
        this.active = active;
        if (active && isAttachedToWindow()) {
            animator.start();
        } else {
            animator.cancel();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (active) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float step = w / BARS;
        paint.setStrokeWidth(Math.max(1f, step * 0.5f));
        float mid = h / 2f;
        for (int i = 0; i < BARS; i++) {
            float level = active
                    ? 0.2f + 0.8f * (float) Math.abs(Math.sin(phase + i * 0.45f) * Math.cos(phase * 0.5f + i * 0.2f))
                    : 0.08f;
            float half = Math.max(density, level * (h / 2f - density));
            float x = step * i + step / 2f;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
