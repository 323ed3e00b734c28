package unnamed;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * The photo editor's answers to the layer canvas. Kind 0: a layer was selected (or the selection
 * cleared). Kind 1: the layer with this id was deleted. Kind 2: a selected text layer was tapped
 * again, so its text panel opens.
 */
public final class OverlayEventListener implements ResultCallback9 {
    public final PhotoEditorActivity activity;
    public final int kind;

    public OverlayEventListener(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                activity.updateEditTextButton();
                break;
            case 1: {
                EditorLayer layer = activity.findLayerById((String) value);
                if (layer != null) {
                    activity.editState.layers.remove(layer);
                }
                if (activity.selectedTextId != null && activity.selectedTextId.equals(value)) {
                    activity.selectedTextId = null;
                    activity.toolHost.removeAllViews();
                }
                activity.applyEditState();
                activity.updateEditTextButton();
                break;
            }
            default:
                activity.showTextTool(((EditorLayer) value).layerId);
        }
        return KotlinUnit.INSTANCE;
    }
}
