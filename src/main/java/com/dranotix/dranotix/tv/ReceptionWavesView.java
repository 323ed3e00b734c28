/*
 * Draws a small reception icon: a center dot with two pairs of arcs, one pair left and one pair
 * right. A horizontal gradient tints the dot and the arcs. While live and attached, a repeating
 * 1.4 s linear animator with a WaveUpdateListener runs, and onDraw uses phase to pulse each arc.
 * When not live, everything is drawn at a steady 35 % alpha.
 */
package com.dranotix.dranotix.tv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.MathUtils2;
import unnamed.WaveUpdateListener;

public final class ReceptionWavesView extends View {
    public float phase;
    /**
     * Field initializers run before the constructor body, so the stroke width below can use
     * density.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public final Paint wavePaint;
    public final Paint dotPaint;
    public final RectF arcBounds;
    public boolean live;
    public final ValueAnimator animator;

    public ReceptionWavesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the stroke is 1.8 dp with round caps.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.density * 1.8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.wavePaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.FILL);
        this.dotPaint = paint2;
        this.arcBounds = new RectF();
        this.live = true;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(1400L);
        // -1 is ValueAnimator.INFINITE.
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new WaveUpdateListener(this, 4));
        this.animator = ofFloat;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the animator only when live; setLive starts it later otherwise.
        if (this.live) {
            this.animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    public ReceptionWavesView(Context context) {
        this(context, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float baseAlpha;
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        if (this.live) {
            baseAlpha = 1.0f;
        } else {
            baseAlpha = 0.35f;
        }
        float density = this.density;
        this.dotPaint.setAlpha((int) (255.0f * baseAlpha));
        canvas.drawCircle(width, height, 2.4f * density, this.dotPaint);
        // Arc radii are 5.5 dp for the inner arcs and 10 dp for the outer ones.
        int i = 0;
        while (i < 2) {
            float index = i;
            float radius = (4.5f * index + 5.5f) * density;
            // Each arc pulses with a phase offset while live
            float alpha = this.live
                    ? MathUtils2.clamp(1.0f - Math.abs(((this.phase - index * 0.28f) % 1.0f + 1.0f) % 1.0f - 0.3f) / 0.7f,
                    0.0f, 1.0f) * 0.75f + 0.25f
                    : baseAlpha;
            this.wavePaint.setAlpha((int) (alpha * 255.0f));
            this.arcBounds.set(width - radius, height - radius, width + radius, radius + height);
            // Angles run clockwise from three o'clock: 135..225 is the left arc and -45..45 the
            // right one.
            canvas.drawArc(this.arcBounds, 135.0f, 90.0f, false, this.wavePaint);
            canvas.drawArc(this.arcBounds, -45.0f, 90.0f, false, this.wavePaint);
            i++;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient spans the full width, and the same shader is shared by both paints. Their
        // alpha values still scale it.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, w, 0.0f, -49781, -30147, Shader.TileMode.CLAMP);
        this.wavePaint.setShader(linearGradient);
        this.dotPaint.setShader(linearGradient);
    }

    public final void setLive(boolean live) {
        // Acts only on a change. The animator starts only when attached; otherwise
        // onAttachedToWindow starts it. invalidate redraws at the new alpha.
        if (this.live != live) {
            this.live = live;
            if (!live || !isAttachedToWindow()) {
                this.animator.cancel();
            } else {
                this.animator.start();
            }
            invalidate();
        }
    }
}
