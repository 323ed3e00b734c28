/*
 * One callback type for several editor actions on VideoEditorActivity, chosen by the kind fixed at
 * construction, each returning KotlinUnit.INSTANCE. Kind 0 removes overlays matched by
 * LayerMatcher(5, text) and refreshes the edit-text button, and kind 1 only refreshes it. Kind 2
 * opens the text tool for a layer id. Kinds 3 and 4 store the Float argument as brightness or
 * contrast, and any other kind stores it as saturation.
 */
package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;

public final class EditorCallback3 implements ResultCallback9 {
    public final VideoEditorActivity activity;
    public final int kind;

    public EditorCallback3(VideoEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        VideoEditorActivity activity = this.activity;
        switch (i) {
            case 0: {
                String str = (String) obj;
                int zero = VideoEditorActivity.ZERO_VALUE;
                // A null string throws NullPointerException here before any overlay is removed.
                str.getClass();
                CollectionAdder.removeIf(activity.overlays, new LayerMatcher(5, str));
                activity.updateEditTextButton();
                return unit;
            }
            case 1: {
                String str = (String) obj;
                int zero = VideoEditorActivity.ZERO_VALUE;
                activity.updateEditTextButton();
                return unit;
            }
            case 2: {
                EditorLayer layer = (EditorLayer) obj;
                int zero = VideoEditorActivity.ZERO_VALUE;
                layer.getClass();
                activity.showTextTool(layer.layerId);
                return unit;
            }
            case 3:
                // obj must be a Float; null throws NullPointerException on unboxing and any other
                // type throws ClassCastException.
                activity.adjustments.brightness = ((Float) obj).floatValue();
                return unit;
            case 4:
                activity.adjustments.contrast = ((Float) obj).floatValue();
                return unit;
            default:
                activity.adjustments.saturation = ((Float) obj).floatValue();
                return unit;
        }
    }
}
