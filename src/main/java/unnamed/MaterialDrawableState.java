/*
 * Holds the shared constant state for a shape drawable: tints, tint mode, alpha, scale,
 * translation, insets and paint style. newDrawable creates a ShapeStateDrawable bound to this
 * state with needsUpdate and needsRedraw both set, so each new drawable refreshes before first
 * use. The ShapeModel constructor sets working defaults. The no-argument constructor leaves Java
 * defaults, so alpha and both scales are 0 and tintMode and paintStyle are null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class MaterialDrawableState extends Drawable.ConstantState {
    public Rect bounds;
    public float elevation;
    public int alpha;
    public Paint.Style paintStyle;
    public ColorStateList iconTint;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public ColorStateList rippleTint;
    public DrawableHelper helper;
    public ShapeModel owner;

    public PorterDuff.Mode tintMode;

    public MaterialDrawableState(ShapeModel mode) {
        this.backgroundTint = null;
        this.strokeTint = null;
        this.rippleTint = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.bounds = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // Alpha 255 is fully opaque, and scales of 1 leave the size unchanged.
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.owner = mode;
        this.helper = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration changes that this state depends on.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.needsUpdate = true;
        drawable.needsRedraw = true;
        return drawable;
    }

    public MaterialDrawableState() {}
}
