/*
 * Draws an animated burst of text driven by the progress field, read as a fraction from 0 to 1.
 * The constructor fixes sizes, orbit radius, horizontal offset and particle layout from style (1,
 * 2 or anything else) and random values. onDraw splits progress at 0.42: before that point the
 * text rises from below the view with a shake; after it a ring, glow and particles expand, fall
 * and fade. Nothing here invalidates the view, so a new progress value only shows on the next
 * draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;

public final class OrbitTextView extends View {
    public float progress;
    public final String text;
    public final int color;
    public final int style;
    public final Paint textPaint;
    public final Paint dotPaint;
    public final Paint ringPaint;
    public final Paint glowPaint;
    public final float textSize;
    public final float orbitRadius;
    public final float startOffset;
    public final ArrayList particles;

    public OrbitTextView(int color, int style, Context context, String text) {
        super(context);
        this.text = text;
        this.color = color;
        this.style = style;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        textPaint = paint;
        dotPaint = new Paint(1);
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        ringPaint = paint2;
        glowPaint = new Paint(1);

        float sp;
        float dp;
        // Text size base is 58 for style 1, 78 for style 2 and 40 otherwise, converted through
        // DisplayUtils.toPx.
        if (style == 1) {
            sp = 58.0f;
        } else if (style != 2) {
            sp = 40.0f;
        } else {
            sp = 78.0f;
        }
        textSize = DisplayUtils.toPx(context, sp);
        if (style == 1) {
            dp = 120.0f;
        } else if (style != 2) {
            dp = 80.0f;
        } else {
            dp = 170.0f;
        }
        orbitRadius = DisplayUtils.toPx(context, dp);
        // Hundredths become a fraction that shifts centerX in onDraw by width * 0.18 *
        // startOffset; for example, 0.4 on a 1000 px width moves it 72 px right.
        startOffset = ((float) RandomSource.random.nextInt(-40, 41)) / 100.0f;
        // 16 particles for style 1, 26 for style 2, 10 otherwise.
        int count = style != 1 ? style != 2 ? 10 : 26 : 16;
        ArrayList list = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            // Evenly spaced around the circle; with count 10, index 3 sits at 0.6π before jitter.
            double angle = ((((double) index) * 2.0d) * 3.141592653589793d) / ((double) count);
            RandomSource random = RandomSource.random;
            // uniform angle jitter in [-0.18, 0.18)
            double jitter;
            if (Double.isInfinite(0.36) && Math.abs(-0.18) <= Double.MAX_VALUE && Math.abs(0.18) <= Double.MAX_VALUE) {
                double half = random.javaRandom().nextDouble() * 0.18;
                jitter = -0.18 + half + half;
            } else {
                jitter = random.javaRandom().nextDouble() * 0.36 + -0.18;
            }
            // Keeps jitter strictly below 0.18.
            if (jitter >= 0.18) {
                jitter = Math.nextAfter(0.18, Double.NEGATIVE_INFINITY);
            }
            // Distance is a fraction of orbitRadius in [0.55, 1.0).
            float distance = (random.javaRandom().nextFloat() * 0.45f) + 0.55f;
            float dotRadius = DisplayUtils.toPx(context, (random.javaRandom().nextFloat() * (this.style == 2 ? 4.5f : 3.0f)) + 2.5f);
            // Every third particle uses color -1 (opaque white) instead of the view color; in
            // style 2, every fourth particle draws the text instead of a dot, and index 0 is both.
            list.add(new OrbitParticle(angle + jitter, distance, dotRadius, index % 3 == 0 ? -1 : this.color, this.style == 2 && index % 4 == 0));
        }
        particles = list;
        setClickable(false);
        setFocusable(false);
    }

    public final void onDraw(Canvas canvas) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // Before layout the width is 0 and nothing is drawn.
        if (width == 0.0f) {
            return;
        }
        float halfWidth = width / 2.0f;
        float centerX = (width * 0.18f * startOffset) + halfWidth;
        float targetY = height * (style == 2 ? 0.4f : 0.46f);
        float progress = this.progress;
        // rise phase: the text flies up from below the view to targetY
        float rise = progress / 0.42f;
        // Ease-out cubic on the clamped rise; progress 0.21 gives rise 0.5, riseInv 0.5 and
        // riseEase 0.875.
        float riseInv = 1.0f - (rise > 1.0f ? 1.0f : rise);
        float riseEase = 1.0f - riseInv * riseInv * riseInv;
        float startY = height + textSize;
        float textY = (targetY - startY) * riseEase + startY;
        // burst phase: ring and particles expand and fade out
        float burst = MathUtils2.clampFloat((progress - 0.42f) / 0.58000004f, 0.0f, 1.0f);
        float burstInv = 1.0f - burst;
        float burstEase = 1.0f - burstInv * burstInv * burstInv;
        // Scale grows from 0.5 to 1.2 during the rise, then from 1.2 to 1.5 during the burst.
        float scale = this.progress < 0.42f ? riseEase * 0.7f + 0.5f : 0.3f * burstEase + 1.2f;
        int alpha;
        if (burst < 0.55f) {
            alpha = 255;
        } else {
            // Fades over the last 45% of the burst; burst 0.775 gives (1 - 0.5) * 255 = 127.
            alpha = MathUtils2.clampInt((int) ((1.0f - (burst - 0.55f) / 0.45f) * 255.0f), 0, 255);
        }
        // 0.252 is 60% of the 0.42 rise phase, so the glow appears before the burst begins.
        if (this.progress > 0.252f) {
            float glowRadius = (0.8f * burstEase + 0.9f) * textSize;
            RadialGradient gradient = new RadialGradient(centerX, textY, glowRadius,
                    DisplayUtils.withAlpha(this.color, (int) (burstInv * 150.0f)), DisplayUtils.withAlpha(this.color, 0), Shader.TileMode.CLAMP);
            this.glowPaint.setShader(gradient);
            canvas.drawCircle(centerX, textY, glowRadius, this.glowPaint);
        }
        if (burst > 0.0f) {
            this.ringPaint.setColor(DisplayUtils.withAlpha(this.color, (int) (220.0f * burstInv)));
            Paint paint = this.ringPaint;
            paint.setStrokeWidth((1.0f - 0.7f * burst) * DisplayUtils.toPx(getContext(), style == 2 ? 5.0f : 3.0f));
            // The ring is centered on targetY; once the burst starts, riseEase is 1, so textY
            // already equals targetY.
            canvas.drawCircle(centerX, targetY, 0.85f * orbitRadius * burstEase, ringPaint);
            int size = particles.size();
            for (int index = 0; index < size; index++) {
                OrbitParticle particle = (OrbitParticle) particles.get(index);
                double angle = particle.angle;
                double distance = particle.distance * orbitRadius * burstEase;
                float x = (float) (Math.cos(angle) * distance) + centerX;
                float y = (float) (Math.sin(angle) * distance) + targetY;
                // Particles drop by up to 36 units, growing with burst squared.
                float fallY = DisplayUtils.toPx(getContext(), 36.0f) * burst * burst + y;
                int particleAlpha = MathUtils2.clampInt((int) (255.0f * burstInv), 0, 255);
                if (particle.isText) {
                    this.textPaint.setTextSize(0.34f * textSize);
                    this.textPaint.setAlpha(particleAlpha);
                    // Adding 0.35 times the text size lowers the baseline so the glyphs sit
                    // roughly centered on the point.
                    canvas.drawText(text, x, (this.textPaint.getTextSize() * 0.35f) + fallY, this.textPaint);
                } else {
                    this.dotPaint.setColor(DisplayUtils.withAlpha(particle.color, particleAlpha));
                    canvas.drawCircle(x, fallY, (1.0f - burst * 0.5f) * particle.radius, this.dotPaint);
                }
            }
        }
        // textPaint is shared with particle text, so its size and alpha must be reset here before
        // the main text is drawn.
        this.textPaint.setTextSize(this.textSize * scale);
        this.textPaint.setAlpha(alpha);
        float shake;
        if (this.progress < 0.42f) {
            float wave = (float) Math.sin(this.progress * 18.0f);
            Context context = getContext();
            // Sideways shake during the rise, shrinking to zero as riseEase approaches 1.
            shake = (1.0f - riseEase) * (DisplayUtils.toPx(context, 6.0f) * wave);
        } else {
            shake = 0.0f;
        }
        canvas.drawText(this.text, centerX + shake, (this.textPaint.getTextSize() * 0.35f) + textY, this.textPaint);
    }
}
