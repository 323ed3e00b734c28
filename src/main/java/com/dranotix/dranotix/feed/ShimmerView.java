/*
 * Draws a horizontal gradient band, six tenths of the view wide, across the full view rectangle,
 * shifting it sideways in onDraw by shimmerOffset. A looping linear animator runs from minus the
 * width to twice the width over 1400 ms and is rebuilt whenever the size changes. It is stopped
 * and nulled on detach or when the view becomes hidden, and restarted on attach or visibility only
 * once the view has a positive width.
 */
package com.dranotix.dranotix.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.ViewUpdateListener;

public final class ShimmerView extends View {

    /**
     * Horizontal translation applied to the gradient on every draw.
     */
    public float shimmerOffset;
    public LinearGradient shader;
    public ValueAnimator animator;
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();

    public ShimmerView(Context context) {
        this(context, null, 0);
    }

    public ShimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void startShimmer() {
        // Cancelling any earlier animator keeps only one running.
        ValueAnimator previous = this.animator;
        if (previous != null) {
            previous.cancel();
        }
        float width = getWidth();
        // E.g. width 200 gives a range of -200 to 400; the 120-wide band starts at -200..-80 and
        // ends at 400..520, fully off each side.
        ValueAnimator animation = ValueAnimator.ofFloat(-width, width * 2.0f);
        animation.setDuration(1400L);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ViewUpdateListener(this, 6));
        animation.start();
        this.animator = animation;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width builds no gradient, so onDraw keeps drawing nothing.
        if (w <= 0) {
            return;
        }
        float width = w;
        // The band spans 0 to 0.6 × width; CLAMP repeats the end colours beyond it.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, width * 0.6f, 0.0f,
                new int[]{16777215, 654311423, 16777215}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.shader = linearGradient;
        this.paint.setShader(linearGradient);
        // Restarting here makes the sweep range match the new width.
        startShimmer();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first layout the width is 0; onSizeChanged starts the shimmer once a size
        // exists.
        if (getWidth() > 0) {
            startShimmer();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Null marks the shimmer as stopped so onVisibilityAggregated can restart it.
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (!isVisible) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.animator = null;
            return;
        }
        // Restarts only when stopped, laid out and attached.
        if (this.animator == null && getWidth() > 0 && isAttachedToWindow()) {
            startShimmer();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LinearGradient linearGradient = this.shader;
        // No gradient exists until a positive size has been seen.
        if (linearGradient == null) {
            return;
        }
        float f = this.shimmerOffset;
        Matrix matrix = this.matrix;
        // One matrix is reused every frame rather than allocated per draw.
        matrix.setTranslate(f, 0.0f);
        linearGradient.setLocalMatrix(matrix);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
    }

}
