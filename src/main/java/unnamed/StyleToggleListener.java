package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/**
 * Changes one style of a video editor text layer. Kinds 8, 9 and 0..6 switch stroke, inner shadow,
 * inner glow, satin, colour overlay, gradient, outer glow, drop shadow and bevel on or off (the
 * value is the new Boolean state); kind 7 sets the text colour to a palette entry ("RRGGBB" or
 * "#RRGGBB"). The overlay canvas is redrawn afterwards.
 */
public final class StyleToggleListener implements ResultCallback9 {
    public final VideoEditorActivity activity;
    public final String layerId;
    public final int kind;

    public StyleToggleListener(VideoEditorActivity activity, String layerId, int kind) {
        this.activity = activity;
        this.layerId = layerId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        TextPayload payload = null;
        for (Object candidate : activity.overlays) {
            EditorLayer layer = (EditorLayer) candidate;
            if (Intrinsics.areEqual(layer.layerId, layerId)) {
                payload = layer.text;
                break;
            }
        }
        if (payload == null) {
            return KotlinUnit.INSTANCE;
        }
        if (kind == 7) {
            payload.colorHex = Strings.removePrefix(String.valueOf(value), "#");
        } else {
            if (payload.effects == null) {
                payload.effects = new TextEffects();
            }
            TextEffects fx = payload.effects;
            boolean on = Boolean.TRUE.equals(value);
            switch (kind) {
                case 8: fx.stroke.enabled = on; break;
                case 9: fx.innerShadow.enabled = on; break;
                case 0: fx.innerGlow.enabled = on; break;
                case 1: fx.satin.enabled = on; break;
                case 2: fx.colorOverlay.enabled = on; break;
                case 3: fx.gradientOverlay.on = on; break;
                case 4: fx.outerGlow.enabled = on; break;
                case 5: fx.dropShadow.enabled = on; break;
                default: fx.bevel.enabled = on; break;
            }
        }
        if (activity.overlayCanvas != null) {
            activity.overlayCanvas.invalidate();
        }
        return KotlinUnit.INSTANCE;
    }
}
