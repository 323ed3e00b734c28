/*
 * Answers one question about an overlay layer picked by id; the integer kind, fixed at
 * construction, chooses which question. Kind 0 returns the layer's text payload, or a fresh
 * default payload if the layer or its text is absent. Every other kind looks up the layer's text
 * effects through the activity and returns a Boolean: whether one particular effect style exists
 * and is switched on. Nothing is cached, so each invoke reads the activity's overlays as they are
 * at that moment.
 */
package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.util.ArrayList;

public final class EditorFlagSupplier implements Action2 {
    public final int kind;
    public final VideoEditorActivity activity;
    public final String value;

    public EditorFlagSupplier(VideoEditorActivity videoEditorActivity, String str, int i) {
        this.kind = i;
        this.activity = videoEditorActivity;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        VideoEditorActivity videoEditorActivity = this.activity;
        String str = this.value;
        TextEffects effects;
        BevelStyle bevelStyle;
        GradientOverlayFX gradientOverlayFX;
        ShadowStyle shadowStyle;
        OutlineStyle outlineStyle;
        GlowStyle glowStyle;
        ShadowStyle innerShadowStyle;
        ColorOverlayStyle fillStyle;
        SatinStyle satinStyle;
        switch (i) {
            case 0: {
                // Text payload of the layer with this id, or an empty default
                ArrayList overlays = videoEditorActivity.overlays;
                int size = overlays.size();
                Object obj = null;
                // The loop stops at the first candidate the check accepts, so list order decides
                // which layer wins when ids repeat; an empty list leaves obj null.
                for (int index = 0; index < size; index++) {
                    Object candidate = overlays.get(index);
                    if (Intrinsics.a(((EditorLayer) candidate).layerId, str)) {
                        obj = candidate;
                        break;
                    }
                }
                EditorLayer editorLayer = (EditorLayer) obj;
                // A missing layer and a layer with null text both fall through to the default
                // below.
                TextPayload textPayload = editorLayer != null ? editorLayer.text : null;
                if (textPayload == null) {
                    // A new default is built on every call, so this case never returns null and
                    // callers never share one default instance.
                    textPayload = new TextPayload(null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, null, 0.0f, 0.0f, null, 65535);
                }
                return textPayload;
            }
            case 1:
                // findOverlayStyle is static, so the activity is passed in explicitly; a null
                // result means false for every effect kind.
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                // Short-circuit evaluation turns a missing effects object or a missing satin style
                // into false instead of a NullPointerException.
                return Boolean.valueOf(effects != null && (satinStyle = effects.satin) != null && satinStyle.enabled);
            case 2:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (fillStyle = effects.colorOverlay) != null && fillStyle.enabled);
            case 3:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                // The gradient style is read through its on field, not an enabled field as in the
                // other kinds.
                return Boolean.valueOf(effects != null && (gradientOverlayFX = effects.gradientOverlay) != null && gradientOverlayFX.on);
            // Kinds 1 to 9 follow the video editor's chips: satin, colour, gradient, outer glow,
            // drop shadow, bevel, stroke, inner shadow, inner glow.
            case 4:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (glowStyle = effects.outerGlow) != null && glowStyle.enabled);
            case 5:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (shadowStyle = effects.dropShadow) != null && shadowStyle.enabled);
            case 6:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (bevelStyle = effects.bevel) != null && bevelStyle.enabled);
            case 7:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (outlineStyle = effects.stroke) != null && outlineStyle.enabled);
            case 8:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (innerShadowStyle = effects.innerShadow) != null && innerShadowStyle.enabled);
            // Every kind outside 0..8, including negative kinds, lands here and reports inner glow.
            default:
                effects = VideoEditorActivity.findOverlayStyle(videoEditorActivity, str);
                return Boolean.valueOf(effects != null && (glowStyle = effects.innerGlow) != null && glowStyle.enabled);
        }
    }
}
