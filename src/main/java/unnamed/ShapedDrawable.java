/*
 * Draws a rounded rectangle. Its corner radii come from a ShapeModel's corner sizes, measured
 * against the bounds. It is filled with the fill list's colour for the current state, and stroked
 * when a stroke colour is set. Every setter writes into State and calls invalidateSelf, and draw
 * builds the path and both paints again from State on each call. A colour filter given to
 * setColorFilter wins over the tint list, and setAlpha goes through tintAlpha, which scales both
 * fill and stroke.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a shape (a ShapeModel's corner sizes over the bounds) filled and optionally stroked; the
 * fill is tinted by the tint list (SRC_IN) and drawn at the tint alpha.
 */
public class ShapedDrawable extends Drawable implements ShapeAppearanceHolder {
    /** What the drawable draws. */
    public static final class State {
        public ShapeModel shape;
        public ColorStateList fillColor;
        public ColorStateList strokeColor;
        public float strokeWidth;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        /**
         * Ranges from 0 to 255. In draw, each paint's own alpha is multiplied by this and divided
         * by 255, so 255 leaves colours unchanged and 128 turns an opaque 255 into 128.
         */
        public int tintAlpha = 255;
    }

    public final State state = new State();
    /** Told of the drawable's changes by whoever set it; may be null. */
    public CallbackAdapter2 callbackAdapter;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Set by setColorFilter; when non-null, draw uses it in place of the filter built from the
     * tint list.
     */
    private ColorFilter colorFilter;

    public ShapedDrawable(ShapeModel shape) {
        state.shape = shape;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setFillStyle(FillStyle style) {
        state.fillColor = style.colors;
        invalidateSelf();
    }

    /** Takes the context's theme: a drawable with no fill is filled with the theme's surface colour. */
    public void initialize(Context context) {
        // Only fills in a missing fill colour, so a colour already set through setFillStyle is
        // kept; white is used when the theme has no colorSurface.
        if (state.fillColor == null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(new int[] {com.dranotix.meetup.R.attr.colorSurface});
            state.fillColor = ColorStateList.valueOf(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        invalidateSelf();
    }

    public void setStrokeColor(ColorStateList color) {
        state.strokeColor = color;
        invalidateSelf();
    }

    public void setTintAlpha(int alpha) {
        state.tintAlpha = alpha;
        invalidateSelf();
    }

    public void setShapeModel(ShapeModel shape) {
        state.shape = shape;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeAppearanceModel) {
        setShapeModel(shapeAppearanceModel);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        // A null mode falls back to SRC_IN, so the PorterDuff filter built in draw always has a
        // mode.
        state.tintMode = tintMode != null ? tintMode : PorterDuff.Mode.SRC_IN;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return stateful(state.fillColor) || stateful(state.strokeColor) || stateful(state.tintList);
    }

    private static boolean stateful(ColorStateList list) {
        return list != null && list.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        // Reports a change only when some colour list depends on state, because only then can a
        // redraw look different.
        return isStateful();
    }

    private static float size(CornerSize corner, RectF bounds) {
        return corner != null ? corner.getSize(bounds) : 0f;
    }

    @Override
    public void draw(Canvas canvas) {
        int[] drawState = getState();
        // The stroke is centred on the path, so the rect is inset by half the stroke width; a
        // width of 4 insets each side by 2 and keeps the stroke inside the bounds.
        float inset = state.strokeColor != null ? state.strokeWidth / 2f : 0f;
        rect.set(getBounds());
        rect.inset(inset, inset);
        ShapeModel shape = state.shape;
        // Sizes are measured against the inset rect; a missing shape or corner size gives a square
        // corner with radius 0.
        float tl = shape != null ? size(shape.topLeftSize, rect) : 0f;
        float tr = shape != null ? size(shape.topRightSize, rect) : 0f;
        float br = shape != null ? size(shape.bottomRightSize, rect) : 0f;
        float bl = shape != null ? size(shape.bottomLeftSize, rect) : 0f;
        path.reset();
        // Radii go clockwise from top-left as x,y pairs, and each pair repeats one size, so every
        // corner is circular.
        path.addRoundRect(rect, new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);

        // With no fill list the fill is black.
        fillPaint.setColor(state.fillColor != null ? state.fillColor.getColorForState(drawState, state.fillColor.getDefaultColor()) : Color.BLACK);
        fillPaint.setColorFilter(colorFilter != null ? colorFilter : state.tintList != null
                ? new PorterDuffColorFilter(state.tintList.getColorForState(drawState, state.tintList.getDefaultColor()), state.tintMode)
                : null);
        // getAlpha reads the alpha of the colour just set, so a translucent fill colour keeps its
        // own alpha, scaled again by tintAlpha.
        fillPaint.setAlpha(fillPaint.getAlpha() * state.tintAlpha / 255);
        canvas.drawPath(path, fillPaint);

        // No stroke is drawn at zero width even when a colour is set, though the inset above still
        // applies.
        if (state.strokeColor != null && state.strokeWidth > 0f) {
            strokePaint.setStrokeWidth(state.strokeWidth);
            strokePaint.setColor(state.strokeColor.getColorForState(drawState, state.strokeColor.getDefaultColor()));
            strokePaint.setAlpha(strokePaint.getAlpha() * state.tintAlpha / 255);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Drawable alpha is kept as tintAlpha so it survives the paints being rebuilt on every
        // draw.
        setTintAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
