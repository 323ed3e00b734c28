package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The colour picker's answer for a text clip: the picked colour (hex, no '#') becomes the text's
 * colour as one undo step.
 */
public final class TextColorAction implements ResultCallback9 {
    public final TextPayload text;
    public final ObjectRef state;
    public final TimelineEditorActivity activity;
    public final int kind;

    public TextColorAction(TextPayload text, ObjectRef state, TimelineEditorActivity activity, int kind) {
        this.text = text;
        this.state = state;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object picked) {
        String hex = (String) picked;
        TimelineEditorActivity.commitHistoryEdit(activity, state, "Text colour", (Runnable) () -> text.colorHex = hex);
        TimelineEditorActivity.refreshTextLayer(activity);
        return KotlinUnit.INSTANCE;
    }
}
