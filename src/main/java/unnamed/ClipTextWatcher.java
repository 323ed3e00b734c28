package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Keeps a text clip's words in step with its edit box. kind 1 is a caption row in the caption
 * list: every change is written to the clip and the text layer is redrawn.
 */
public final class ClipTextWatcher implements TextWatcher {
    public final int kind;
    public final Clip clip;
    public final TimelineEditorActivity activity;

    public ClipTextWatcher(int kind, Clip clip, TimelineEditorActivity activity) {
        this.kind = kind;
        this.clip = clip;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextPayload text = clip.text;
        // A clip without a text payload has nothing to keep in step.
        if (text == null) {
            return;
        }
        String value = editable != null ? editable.toString() : "";
        if (value.equals(text.text)) {
            return;
        }
        text.text = value;
        TimelineEditorActivity.refreshTextLayer(activity);
    }
}
