package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar whose thickness animates in and out with the player controls: animatedFraction
 * runs from 0 (collapsed) to 1 (full) on animator; a hidden bar draws nothing.
 */
public class AnimatedBarView extends View {
    public final ValueAnimator animator = new ValueAnimator();
    public final Paint paint = new Paint();
    public float animatedFraction = 1f;
    public boolean hidden;

    public AnimatedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        animator.addUpdateListener(a -> {
            animatedFraction = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hidden) {
            return;
        }
        float height = getHeight() * animatedFraction;
        float top = (getHeight() - height) / 2f;
        canvas.drawRect(0, top, getWidth(), top + height, paint);
    }
}
