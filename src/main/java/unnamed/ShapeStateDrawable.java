package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

/**
 * A shape drawn from a {@link MaterialDrawableState}: its bounds filled with the background tint
 * (for the drawable's state) at the state's alpha, scaled about the centre and translated.
 */
public final class ShapeStateDrawable extends Drawable {
    public final MaterialDrawableState drawableState;
    /** Set when the paint must be worked out again from the state before the next draw. */
    public boolean needsUpdate;
    /** Set when the shape must be drawn again. */
    public boolean needsRedraw;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Records of the outline's corners and edges (0 to 3 each) from its last build; bit i (corners)
     * or 4 + i (edges) is set when that piece can't be drawn as a compat shadow.
     */
    public final BitSet incompatibleShadowOps = new BitSet(8);
    public final EdgeSnapshot[] cornerOperations = new EdgeSnapshot[4];
    public final EdgeSnapshot[] edgeOperations = new EdgeSnapshot[4];

    public ShapeStateDrawable(MaterialDrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public void draw(Canvas canvas) {
        MaterialDrawableState state = drawableState;
        if (needsUpdate) {
            int color = state.backgroundTint == null ? 0
                    : state.backgroundTint.getColorForState(getState(), state.backgroundTint.getDefaultColor());
            paint.setColor(color);
            paint.setStyle(state.paintStyle == null ? Paint.Style.FILL : state.paintStyle);
            needsUpdate = false;
        }
        paint.setAlpha(state.alpha);
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate(state.translationX, state.translationY);
        canvas.scale(state.scaleX, state.scaleY, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawRect(bounds, paint);
        canvas.restoreToCount(save);
        needsRedraw = false;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        needsUpdate = true;
        return drawableState.backgroundTint != null && drawableState.backgroundTint.isStateful();
    }

    @Override
    public boolean isStateful() {
        return drawableState.backgroundTint != null && drawableState.backgroundTint.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }
}
