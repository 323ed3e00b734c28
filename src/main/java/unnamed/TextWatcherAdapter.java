package unnamed;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/** The video editor's text input: each change becomes layerId's text (TextWatcherHandler). */
public final class TextWatcherAdapter extends TextWatcherHandler {
    public TextWatcherAdapter(int kind, VideoEditorActivity activity, String layerId) {
        super(kind, activity, layerId);
    }
}
