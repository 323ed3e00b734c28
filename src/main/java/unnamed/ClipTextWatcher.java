package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** A caption row's field (kind 1): keeps clip's words in step with it (TextWatcherHandler). */
public final class ClipTextWatcher extends TextWatcherHandler {
    public ClipTextWatcher(int kind, Clip clip, TimelineEditorActivity activity) {
        super(kind, activity, clip);
    }
}
