/*
 * Builds and maintains a button's background. It is a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable of ShapedDrawables, with a third ShapedDrawable
 * as the ripple mask. The fields hold the styling inputs. buildBackground reads them all to create
 * the drawables and install them on the view, while updateShapeAppearance and updateStroke push
 * later changes into the existing layers found through getLayer. Until buildBackground has run,
 * getLayer returns null and those updates do nothing to the layers; setInsets also shifts the
 * view's padding by the change in insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.focus.FocusRingDrawable;
import com.dranotix.meetup.R;

import java.lang.ref.WeakReference;

public final class RippleBackgroundHelper {
    public final ButtonView view;
    /**
     * Copied into the main shape's callbackAdapter when the background is built.
     */
    public CallbackAdapter2 rippleColorSource;
    public FillStyle fillColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColorList;
    public int strokeWidth;
    /**
     * Ripple colors; they go through RippleColors.sanitize before use.
     */
    public ColorStateList rippleColorList;
    public RippleDrawable rippleDrawable;
    /**
     * Mask tinted -1, which is opaque white as an ARGB int; it bounds where the ripple draws.
     */
    public ShapedDrawable maskDrawable;
    /**
     * The four insets go to InsetDrawable in field order (left, right, top, bottom), which fills
     * its left, top, right, bottom slots, so insetRight acts as the top inset and insetTop as the
     * right one.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface; otherwise it uses color
     * 0.
     */
    public boolean useSurfaceColor = false;
    public ShapeModel shapeAppearanceModel;
    /**
     * Tint alpha applied to the main shape layer after the background is built.
     */
    public int tintAlpha;
    /**
     * While false, each setInsets call rebuilds the background so the new insets take effect.
     */
    public boolean isBackgroundReady = false;
    public boolean hasStroke;
    public boolean isCompat = false;
    public int elevation;
    public boolean isLayerEnabled = true;

    public RippleBackgroundHelper(ButtonView buttonView, ShapeModel shapeModel) {
        this.view = buttonView;
        this.shapeAppearanceModel = shapeModel;
    }

    // Layer 0 of the inset layer list is the surface drawable, layer 1 the main shape.
    public final ShapedDrawable getLayer(boolean surfaceLayer) {
        // RippleDrawable is a LayerDrawable whose layer 0 is the InsetDrawable made in
        // buildBackground; a missing or empty ripple yields null.
        LayerDrawable layers = this.rippleDrawable;
        if (layers != null && layers.getNumberOfLayers() > 0) {
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surfaceLayer ? 1 : 0);
        }
        return null;
    }

    public final void setInsets(int insetLeft, int insetRight, int insetTop, int insetBottom) {
        ButtonView buttonView = this.view;
        // Padding is read before the fields change, so the old insets can be subtracted.
        int paddingStart = buttonView.getPaddingStart();
        int paddingTop = buttonView.getPaddingTop();
        int paddingEnd = buttonView.getPaddingEnd();
        int paddingBottom = buttonView.getPaddingBottom();
        int oldInsetLeft = this.insetLeft;
        int oldInsetRight = this.insetRight;
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
        if (!this.isBackgroundReady) {
            buildBackground();
        }
        // Each padding side moves by the new inset minus the old one. For example, start padding
        // 16 with insetLeft going from 4 to 6 becomes 18. The second and third values shift top
        // and end padding, matching their roles as InsetDrawable top and right.
        buttonView.setPaddingRelative(paddingStart + insetLeft - oldInsetLeft, paddingTop + insetRight - oldInsetRight, paddingEnd + insetTop - oldInsetTop, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void buildBackground() {
        // Main shape: its fill, ripple color source, tint and stroke all come from the fields.
        ShapedDrawable shapeDrawable = new ShapedDrawable(this.shapeAppearanceModel);
        FillStyle fill = this.fillColor;
        if (fill != null) {
            shapeDrawable.setFillStyle(fill);
        }
        CallbackAdapter2 colorSource = this.rippleColorSource;
        if (colorSource != null) {
            shapeDrawable.callbackAdapter = colorSource;
        }
        ButtonView buttonView = this.view;
        Context context = buttonView.getContext();
        shapeDrawable.initialize(context);
        shapeDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            shapeDrawable.setTintMode(mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColorList;
        // The stroke width is written straight into the drawable's state, so invalidateSelf is
        // called to redraw it.
        shapeDrawable.state.strokeWidth = width;
        shapeDrawable.invalidateSelf();
        shapeDrawable.setStrokeColor(colorStateList);
        // Surface layer drawn under the main shape. Tint 0 makes its fill transparent, so only its
        // stroke, of the same width, shows.
        ShapedDrawable surfaceDrawable = new ShapedDrawable(this.shapeAppearanceModel);
        FillStyle fill2 = this.fillColor;
        if (fill2 != null) {
            surfaceDrawable.setFillStyle(fill2);
        }
        surfaceDrawable.setTint(0);
        float width2 = this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? ThemeColors.resolve(buttonView, R.attr.colorSurface) : 0;
        surfaceDrawable.state.strokeWidth = width2;
        surfaceDrawable.invalidateSelf();
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        // The mask is kept in maskDrawable, and RippleDrawable gives it the android.R.id.mask
        // layer id that updateShapeAppearance looks up.
        ShapedDrawable mask = new ShapedDrawable(this.shapeAppearanceModel);
        this.maskDrawable = mask;
        FillStyle fill3 = this.fillColor;
        if (fill3 != null) {
            mask.setFillStyle(fill3);
        }
        this.maskDrawable.setTint(-1);
        RippleDrawable rippleDrawable = new RippleDrawable(RippleColors.sanitize(this.rippleColorList), new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetRight, this.insetTop, this.insetBottom), this.maskDrawable);
        this.rippleDrawable = rippleDrawable;
        ColorDrawable drawable = FocusRingDrawable.y0;
        // A focus ring layer is added only when the theme sets focusRingsEnabled; false is used
        // when the attribute is absent.
        if (ThemeAttributes.resolveThemeBoolean(context.getTheme(), R.attr.focusRingsEnabled, false)) {
            Drawable focusRingDrawable = new FocusRingDrawable(context, drawable);
            rippleDrawable.addLayer(focusRingDrawable);
            focusRingDrawable.setCallback(rippleDrawable);
        }
        buttonView.setInternalBackground(rippleDrawable);
        // After installation, the main layer gets the tint alpha and the view's current drawable
        // state, so it matches the pressed or enabled state at once.
        ShapedDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setTintAlpha(this.tintAlpha);
            layer.setState(buttonView.getDrawableState());
        }
        FocusRingDrawable focusRing = FocusRingDrawable.c(buttonView.getBackground());
        if (focusRing != null) {
            // The ring refers to the main layer through a WeakReference, so the ring does not keep
            // that layer reachable.
            focusRing.q0 = new WeakReference<>(layer);
        }
    }

    /**
     * Both layers and the mask take the current shapeAppearanceModel and fill, so all three keep
     * the same outline.
     */
    public final void updateShapeAppearance() {
        ShapedDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setShapeModel(this.shapeAppearanceModel);
            FillStyle fill = this.fillColor;
            if (fill != null) {
                layer.setFillStyle(fill);
            }
        }
        ShapedDrawable layer2 = getLayer(true);
        if (layer2 != null) {
            layer2.setShapeModel(this.shapeAppearanceModel);
            FillStyle fill2 = this.fillColor;
            if (fill2 != null) {
                layer2.setFillStyle(fill2);
            }
        }
        LayerDrawable layerDrawable = this.rippleDrawable;
        ShapeAppearanceHolder shapeAppearanceHolderOwner = null;
        if (layerDrawable != null) {
            Drawable maskLayer = layerDrawable.findDrawableByLayerId(android.R.id.mask);
            if (maskLayer instanceof ShapeAppearanceHolder) {
                shapeAppearanceHolderOwner = (ShapeAppearanceHolder) maskLayer;
            }
        }
        if (shapeAppearanceHolderOwner != null) {
            boolean isShapedDrawable = shapeAppearanceHolderOwner instanceof ShapedDrawable;
            ShapeModel shapeModel = this.shapeAppearanceModel;
            // A mask that holds a shape appearance but is not a ShapedDrawable gets
            // shapeModel.getDefault() and no fill.
            if (!isShapedDrawable) {
                shapeAppearanceHolderOwner.setShapeAppearanceModel(shapeModel.getDefault());
                return;
            }
            ShapedDrawable maskShape = (ShapedDrawable) shapeAppearanceHolderOwner;
            maskShape.setShapeModel(shapeModel);
            FillStyle fill3 = this.fillColor;
            if (fill3 != null) {
                maskShape.setFillStyle(fill3);
            }
        }
    }

    /**
     * Reapplies both strokes from the fields; the surface layer is updated only when the main
     * layer exists.
     */
    public final void updateStroke() {
        int surfaceColor;
        ShapedDrawable layer = getLayer(false);
        ShapedDrawable layer2 = getLayer(true);
        if (layer != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColorList;
            layer.state.strokeWidth = width;
            layer.invalidateSelf();
            layer.setStrokeColor(colorStateList);
            if (layer2 != null) {
                float width2 = this.strokeWidth;
                surfaceColor = 0;
                // colorSurface is resolved again, so a change to useSurfaceColor takes effect.
                if (this.useSurfaceColor) {
                    surfaceColor = ThemeColors.resolve(this.view, R.attr.colorSurface);
                }
                layer2.state.strokeWidth = width2;
                layer2.invalidateSelf();
                layer2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
