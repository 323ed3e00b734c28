/*
 * Draws a short-lived cloud of hearts. emit adds a capped, staggered batch and starts a repeating
 * ticker that redraws every frame. onDraw derives each heart's progress from the wall clock, drops
 * finished ones, and draws the rest rising, swaying and fading. The ticker stops itself once no
 * hearts remain and is cancelled on detach.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** Hearts that float up and fade out from the bottom of the view, one batch per reaction burst. */
public final class HeartsView extends View {
    /** At most this many hearts are in the air at once. */
    static final int MAX_HEARTS = 40;
    /**
     * Life of one heart in ms; progress t is the elapsed time divided by this.
     */
    static final long LIFE_MS = 2200;

    /** One heart in the air. */
    static final class Heart {
        final long start;
        final float drift;
        final float size;
        final int color;

        Heart(long start, float drift, float size, int color) {
            this.start = start;
            this.drift = drift;
            this.size = size;
            this.color = color;
        }
    }

    static final int[] COLORS = {0xFFFF2D91, 0xFFFF5A5F, 0xFFFF8A3D, 0xFFB266FF};

    final List<Heart> hearts = new ArrayList<>();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Random random = new Random();
    final float density = getResources().getDisplayMetrics().density;
    final ValueAnimator ticker = ValueAnimator.ofFloat(0f, 1f);

    public HeartsView(Context context) {
        super(context);
        ticker.setDuration(1000);
        ticker.setRepeatCount(ValueAnimator.INFINITE);
        ticker.setInterpolator(new LinearInterpolator());
        // The ticker serves only to pace redraws. It cancels itself on a frame that finds no
        // hearts, and emit restarts it.
        ticker.addUpdateListener(a -> {
            if (hearts.isEmpty()) {
                a.cancel();
            }
            invalidate();
        });
    }

    /** Sends up intensity hearts (at least one, at most 10 a burst). */
    public final void emit(int intensity) {
        // Clamps to 1..10, so 0 gives 1 and 25 gives 10; MAX_HEARTS may cut the batch shorter.
        int n = Math.max(1, Math.min(10, intensity));
        long now = System.currentTimeMillis();
        for (int i = 0; i < n && hearts.size() < MAX_HEARTS; i++) {
            // Starts are 90 ms apart, so a burst of 3 begins at now, +90 and +180. Drift is in
            // [-1, 1), and size is 14 to 23 dp converted to pixels.
            hearts.add(new Heart(now + i * 90L, random.nextFloat() * 2f - 1f, (14 + random.nextInt(10)) * density,
                    COLORS[random.nextInt(COLORS.length)]));
        }
        if (!ticker.isRunning()) ticker.start();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        ticker.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        float w = getWidth();
        float h = getHeight();
        for (Iterator<Heart> it = hearts.iterator(); it.hasNext(); ) {
            Heart heart = it.next();
            float t = (now - heart.start) / (float) LIFE_MS;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            // A heart whose staggered start still lies ahead stays listed but is not drawn.
            if (t < 0f) continue;
            // x sways one sine period per life, at most drift times a third of the width from
            // center; y climbs from h - size at t=0 toward size at t=1.
            float x = w / 2f + heart.drift * (w / 3f) * (float) Math.sin(t * Math.PI * 2);
            float y = h - heart.size - t * (h - heart.size * 2);
            paint.setColor(heart.color);
            // Alpha falls linearly, so t=0.5 gives 127.
            paint.setAlpha((int) (255 * (1f - t)));
            drawHeart(canvas, x, y, heart.size);
        }
    }

    /** Two circles over a point-down triangle. */
    void drawHeart(Canvas canvas, float cx, float cy, float size) {
        float r = size / 4f;
        canvas.drawCircle(cx - r, cy - r / 2f, r, paint);
        canvas.drawCircle(cx + r, cy - r / 2f, r, paint);
        android.graphics.Path p = new android.graphics.Path();
        p.moveTo(cx - 2 * r, cy - r / 4f);
        p.lineTo(cx + 2 * r, cy - r / 4f);
        p.lineTo(cx, cy + 2 * r);
        p.close();
        canvas.drawPath(p, paint);
    }
}
