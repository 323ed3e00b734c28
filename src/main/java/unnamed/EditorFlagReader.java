/*
 * Reads or toggles one property of a text layer in a photo editor, selected by an integer kind and
 * a layer key. invoke either returns the layer's text payload, returns whether one named text
 * effect is on, or cycles the layer's alignment and redraws the overlays. Each instance is bound
 * to one activity and one key at construction, so the same object can be invoked repeatedly
 * against the current editor state.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * A zero-argument action whose result depends entirely on the three fields fixed in the
 * constructor.
 */
public final class EditorFlagReader implements Action2 {
    /**
     * Selects the branch in invoke: 0 gives the text payload, 8 cycles alignment, and every other
     * value gives an effect's enabled flag.
     */
    public final int kind;
    public final PhotoEditorActivity activity;
    /**
     * Layer key passed to findLayerById or findTextEffects on each call, so a layer removed later
     * is simply not found.
     */
    public final String key;

    public EditorFlagReader(PhotoEditorActivity photoEditorActivity, String str, int kind) {
        this.kind = kind;
        this.activity = photoEditorActivity;
        this.key = str;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        String str = this.key;
        PhotoEditorActivity photoEditorActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PhotoEditorActivity.DEFAULT_VALUE;
                EditorLayer findLayerById = photoEditorActivity.findLayerById(str);
                TextPayload textPayload = findLayerById != null ? findLayerById.text : null;
                // A missing layer, or a layer without text, yields a newly built default payload
                // instead of null, so callers always get a payload object back.
                return textPayload == null ? new TextPayload(null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, null, 0.0f, 0.0f, null, 65535) : textPayload;
            case 1:
                TextEffects findLayerStyle = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                GlowStyle glowStyle;
                // Kinds 1 to 7, 9 and the default all follow this pattern: false when the layer
                // has no effects or the specific effect is null, otherwise that effect's own
                // enabled flag.
                return Boolean.valueOf((findLayerStyle == null || (glowStyle = findLayerStyle.innerGlow) == null) ? false : glowStyle.enabled);
            case 2:
                TextEffects findLayerStyle2 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                SatinStyle satinStyle;
                return Boolean.valueOf((findLayerStyle2 == null || (satinStyle = findLayerStyle2.satin) == null) ? false : satinStyle.enabled);
            case 3:
                TextEffects findLayerStyle3 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                ColorOverlayStyle colorOverlayStyle;
                return Boolean.valueOf((findLayerStyle3 == null || (colorOverlayStyle = findLayerStyle3.colorOverlay) == null) ? false : colorOverlayStyle.enabled);
            case 4:
                TextEffects findLayerStyle4 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                GradientOverlayFX gradientOverlayFX;
                // The gradient overlay stores its state in a field called on rather than enabled.
                return Boolean.valueOf((findLayerStyle4 == null || (gradientOverlayFX = findLayerStyle4.gradientOverlay) == null) ? false : gradientOverlayFX.on);
            case 5:
                TextEffects findLayerStyle5 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                GlowStyle glowStyle2;
                return Boolean.valueOf((findLayerStyle5 == null || (glowStyle2 = findLayerStyle5.outerGlow) == null) ? false : glowStyle2.enabled);
            case 6:
                TextEffects findLayerStyle6 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                ShadowStyle shadowStyle;
                return Boolean.valueOf((findLayerStyle6 == null || (shadowStyle = findLayerStyle6.dropShadow) == null) ? false : shadowStyle.enabled);
            case 7:
                TextEffects findLayerStyle7 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                BevelStyle bevelStyle;
                return Boolean.valueOf((findLayerStyle7 == null || (bevelStyle = findLayerStyle7.bevel) == null) ? false : bevelStyle.enabled);
            case 8:
                int i2 = PhotoEditorActivity.DEFAULT_VALUE;
                EditorLayer findLayerById2 = photoEditorActivity.findLayerById(str);
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                TextPayload textPayload2;
                if (findLayerById2 != null && (textPayload2 = findLayerById2.text) != null) {
                    int ordinal = textPayload2.align.ordinal();
                    TextAlign textAlign;
                    // Cycles the alignment: first -> CENTER, second -> RIGHT, third -> LEFT
                    if (ordinal == 0) {
                        textAlign = TextAlign.CENTER;
                    } else if (ordinal == 1) {
                        textAlign = TextAlign.RIGHT;
                    } else {
                        // Any alignment ordinal above 2 is reported as unreachable and invoke
                        // returns null instead of the unit value.
                        if (ordinal != 2) {
                            Logger2.unreachable();
                            return null;
                        }
                        textAlign = TextAlign.LEFT;
                    }
                    // The payload is changed in place, so every holder of this payload sees the
                    // new alignment. The overlays view is then invalidated so the change is drawn.
                    textPayload2.align = textAlign;
                    View view = photoEditorActivity.overlays;
                    if (view != null) {
                        view.invalidate();
                        return kotlinUnit;
                    }
                    // Reaching this line means overlays was never set; throwUninitialized raises
                    // an error, and the following throw is never reached.
                    Checks.throwUninitialized("overlays");
                    throw null;
                }
                // With no layer or no text, the alignment toggle does nothing and still returns
                // the unit value.
                return kotlinUnit;
            case 9:
                TextEffects findLayerStyle8 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                OutlineStyle outlineStyle;
                return Boolean.valueOf((findLayerStyle8 == null || (outlineStyle = findLayerStyle8.stroke) == null) ? false : outlineStyle.enabled);
            // Any kind outside 0 to 9, for example 10 or -1, reads the inner shadow flag.
            default:
                TextEffects findLayerStyle9 = PhotoEditorActivity.findTextEffects(photoEditorActivity, str);
                ShadowStyle shadowStyle2;
                return Boolean.valueOf((findLayerStyle9 == null || (shadowStyle2 = findLayerStyle9.innerShadow) == null) ? false : shadowStyle2.enabled);
        }
    }
}
