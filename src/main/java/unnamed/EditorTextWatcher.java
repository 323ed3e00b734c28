package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/**
 * The text panel's field (kind 0): each edit becomes the text layer's text on the canvas.
 */
public final class EditorTextWatcher implements TextWatcher {
    public final int kind;
    public final PhotoEditorActivity activity;
    public final String layerId;

    public EditorTextWatcher(int kind, PhotoEditorActivity activity, String layerId) {
        this.kind = kind;
        this.activity = activity;
        this.layerId = layerId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditorLayer layer = activity.findLayerById(layerId);
        if (layer == null || layer.text == null) {
            return;
        }
        layer.text.text = s.toString();
        activity.overlays.invalidate();
    }
}
