package unnamed;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

/** The photo editor's text field (kind 0): each edit becomes layerId's text (TextWatcherHandler). */
public final class EditorTextWatcher extends TextWatcherHandler {
    public EditorTextWatcher(int kind, PhotoEditorActivity activity, String layerId) {
        super(kind, activity, layerId);
    }
}
