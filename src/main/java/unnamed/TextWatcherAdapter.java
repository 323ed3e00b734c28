package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/** The video editor's text input: every change is written into the text layer's payload and redrawn. */
public final class TextWatcherAdapter implements TextWatcher {
    public final int kind;
    public final VideoEditorActivity activity;
    public final String layerId;

    public TextWatcherAdapter(int kind, VideoEditorActivity activity, String layerId) {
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
        for (Object candidate : activity.overlays) {
            EditorLayer layer = (EditorLayer) candidate;
            if (Intrinsics.areEqual(layer.layerId, layerId) && layer.text != null) {
                layer.text.text = s.toString();
                if (activity.overlayCanvas != null) {
                    activity.overlayCanvas.invalidate();
                }
                return;
            }
        }
    }
}
