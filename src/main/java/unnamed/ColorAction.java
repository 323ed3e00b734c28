package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The answer of the editor's colour picker. Kind 28: the picked colour (RRGGBB) is stored in the
 * colour ref, the preview and timeline are redrawn, and the follow-up held in the second ref (an
 * Action2, when set) runs.
 */
public final class ColorAction implements ResultCallback9 {
    public final ObjectRef color;
    public final TimelineEditorActivity activity;
    public final ObjectRef followUp;
    public final int kind;

    public ColorAction(ObjectRef color, TimelineEditorActivity activity, ObjectRef followUp, int kind) {
        this.color = color;
        this.activity = activity;
        this.followUp = followUp;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object picked) {
        color.element = picked;
        TimelineEditorActivity.refreshPreviewAndTimeline(activity);
        Object next = followUp.element;
        if (next instanceof Action2) {
            ((Action2) next).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
