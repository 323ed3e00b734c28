package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * A size chip of the layout panel: the picked index selects the clip's scale from sizes
 * (TimelineTask 4), as one undo step.
 */
public final class RoleSelectListener implements ResultCallback9 {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final List sizes;

    public RoleSelectListener(TimelineEditorActivity activity, Clip clip, List sizes) {
        this.activity = activity;
        this.clip = clip;
        this.sizes = sizes;
    }

    @Override
    public final Object invoke(Object index) {
        activity.applyClipEffect(clip, "Size", new TimelineTask((Pair2) null, sizes, (Integer) index));
        return KotlinUnit.INSTANCE;
    }
}
