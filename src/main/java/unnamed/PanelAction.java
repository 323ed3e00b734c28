package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The sticker links of the comments sheet's emoji panel: kind 1 makes a new sticker, kind 0 opens
 * the sticker library. The sticker screens are named by class so the sheet doesn't load them.
 * In the editor: kind 2 resets a clip's colour adjustments and redraws the adjustment cards and
 * panel; kind 3 opens the colour picker for a custom chroma key colour.
 */
public final class PanelAction implements Action2 {
    public final CommentsSheet sheet;
    public final int kind;
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef first;
    public final ObjectRef second;
    public final ObjectRef state;

    public PanelAction(CommentsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
        this.activity = null;
        this.clip = null;
        this.first = null;
        this.second = null;
        this.state = null;
    }

    /** Kind 2: first and second hold the cards' and the panel's render actions. */
    public PanelAction(Clip clip, ObjectRef renderCards, ObjectRef renderPanel, TimelineEditorActivity activity, ObjectRef applyAll) {
        this.sheet = null;
        this.kind = 2;
        this.activity = activity;
        this.clip = clip;
        this.first = renderCards;
        this.second = renderPanel;
        this.state = applyAll;
    }

    /** Kind 3: first and second hold the key panel's and the swatches' render actions. */
    public PanelAction(TimelineEditorActivity activity, Clip clip, ObjectRef renderer, ObjectRef swatches, ObjectRef state) {
        this.sheet = null;
        this.kind = 3;
        this.activity = activity;
        this.clip = clip;
        this.first = renderer;
        this.second = swatches;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            Effect adjust = TimelineEditorActivity.getOrCreateAdjustColor(clip);
            activity.applyClipEffect(clip, "Reset adjustments", (Runnable) () -> {
                adjust.params.clear();
                adjust.stringParams.clear();
            });
            TimelineEditorActivity.refreshPreview(activity);
            ((Action2) first.element).invoke();
            ((Action2) second.element).invoke();
            return KotlinUnit.INSTANCE;
        }
        if (kind == 3) {
            Effect key = TimelineEditorActivity.findChromaKeyEffect(clip);
            Object hue = key != null ? key.params.get("hue") : null;
            // A key without a stored hue keys out green (120).
            String current = ChromaKeyUtils.hueToHex(hue instanceof Number ? ((Number) hue).floatValue() : 120.0f);
            activity.openColorPicker(current, new EditorActionCallback(clip, first, second, activity, state));
            return KotlinUnit.INSTANCE;
        }
        String screen = this.kind == 1 ? "com.dranotix.dranotix.stickers.StickerMakerActivity"
                : "com.dranotix.dranotix.stickers.StickerLibraryActivity";
        this.sheet.startActivity(new Intent().setClassName(this.sheet.requireContext(), screen));
        return KotlinUnit.INSTANCE;
    }
}
