/*
 * Forwards a value from an editor control to one text effect of one layer, then redraws. invoke
 * picks the target by index, looks up the layer's effects through the static findTextEffects, and
 * sets the chosen effect's on/off flag. The exception is index 8, which sets the text colour
 * through findLayerById. If the layer, its effects or the chosen effect is absent, the value is
 * dropped, yet the overlays view is still invalidated. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * One instance per layer and effect. index picks the field to change: 0 inner shadow, 1 inner
 * glow, 2 satin, 3 colour overlay, 4 gradient overlay, 5 outer glow, 6 drop shadow, 7 bevel, 8
 * text colour (a palette entry), and any other value the stroke.
 */
public final class OverlayToggleCallback implements ResultCallback9 {
    /**
     * Fixed when the callback is built, so one instance always edits the same effect.
     */
    public final int index;
    public final PhotoEditorActivity activity;
    /**
     * Id of the layer to edit, looked up again on every invoke. A layer that has been removed
     * makes the call a no-op apart from the redraw.
     */
    public final String layerId;

    public OverlayToggleCallback(PhotoEditorActivity photoEditorActivity, String str, int i) {
        this.index = i;
        this.activity = photoEditorActivity;
        this.layerId = str;
    }

    /**
     * The argument's type depends on index: a Boolean for every effect toggle, and a String for
     * index 8.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        String str = this.layerId;
        PhotoEditorActivity photoEditorActivity = this.activity;
        switch (i) {
            case 0: {
                // The Boolean is auto-unboxed, so a null argument throws NullPointerException, and
                // an argument of another type throws ClassCastException.
                boolean z = (Boolean) obj;
                TextEffects effects = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects != null) {
                    ShadowStyle shadowStyle = effects.innerShadow;
                    if (shadowStyle != null) {
                        shadowStyle.enabled = z;
                    }
                }
                // Runs whether or not a flag was changed, so each call triggers a redraw of the
                // overlays.
                View view = photoEditorActivity.overlays;
                view.invalidate();
                return kotlinUnit;
            }
            case 1: {
                boolean z = (Boolean) obj;
                TextEffects effects2 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects2 != null) {
                    GlowStyle glowStyle = effects2.innerGlow;
                    if (glowStyle != null) {
                        glowStyle.enabled = z;
                    }
                }
                View view2 = photoEditorActivity.overlays;
                view2.invalidate();
                return kotlinUnit;
            }
            case 2: {
                boolean z = (Boolean) obj;
                TextEffects effects3 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects3 != null) {
                    SatinStyle satinStyle = effects3.satin;
                    if (satinStyle != null) {
                        satinStyle.enabled = z;
                    }
                }
                View view3 = photoEditorActivity.overlays;
                view3.invalidate();
                return kotlinUnit;
            }
            case 3: {
                boolean z = (Boolean) obj;
                TextEffects effects4 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects4 != null) {
                    ColorOverlayStyle colorOverlayStyle = effects4.colorOverlay;
                    if (colorOverlayStyle != null) {
                        colorOverlayStyle.enabled = z;
                    }
                }
                View view4 = photoEditorActivity.overlays;
                view4.invalidate();
                return kotlinUnit;
            }
            case 4: {
                boolean z = (Boolean) obj;
                TextEffects effects5 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects5 != null) {
                    GradientOverlayFX gradientOverlayFX = effects5.gradientOverlay;
                    if (gradientOverlayFX != null) {
                        // The gradient overlay keeps its switch in a field named on, not enabled
                        // as the other effects do.
                        gradientOverlayFX.on = z;
                    }
                }
                View view5 = photoEditorActivity.overlays;
                view5.invalidate();
                return kotlinUnit;
            }
            case 5: {
                boolean z = (Boolean) obj;
                TextEffects effects6 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects6 != null) {
                    GlowStyle glowStyle2 = effects6.outerGlow;
                    if (glowStyle2 != null) {
                        glowStyle2.enabled = z;
                    }
                }
                View view6 = photoEditorActivity.overlays;
                view6.invalidate();
                return kotlinUnit;
            }
            case 6: {
                boolean z = (Boolean) obj;
                TextEffects effects7 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects7 != null) {
                    ShadowStyle shadowStyle2 = effects7.dropShadow;
                    if (shadowStyle2 != null) {
                        shadowStyle2.enabled = z;
                    }
                }
                View view7 = photoEditorActivity.overlays;
                view7.invalidate();
                return kotlinUnit;
            }
            case 7: {
                boolean z = (Boolean) obj;
                TextEffects effects8 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects8 != null) {
                    BevelStyle bevelStyle = effects8.bevel;
                    if (bevelStyle != null) {
                        bevelStyle.enabled = z;
                    }
                }
                View view8 = photoEditorActivity.overlays;
                view8.invalidate();
                return kotlinUnit;
            }
            case 8: {
                // Index 8 expects a String. Any other object throws ClassCastException here.
                String str2 = (String) obj;
                // Colour edits go through findLayerById rather than findTextEffects, since they change
                // the layer's text data and not an effect.
                EditorLayer layer = photoEditorActivity.findLayerById(str);
                if (layer != null) {
                    TextPayload textData = layer.text;
                    if (textData != null) {
                        // The string is stored as given, with no check of its format.
                        textData.colorHex = str2;
                    }
                }
                View view9 = photoEditorActivity.overlays;
                view9.invalidate();
                return kotlinUnit;
            }
            // Covers every index outside 0 to 8, negative values included.
            default: {
                boolean z = (Boolean) obj;
                TextEffects effects9 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                if (effects9 != null) {
                    OutlineStyle outlineStyle = effects9.stroke;
                    if (outlineStyle != null) {
                        outlineStyle.enabled = z;
                    }
                }
                View view10 = photoEditorActivity.overlays;
                view10.invalidate();
                return kotlinUnit;
            }
        }
    }
}
