package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * An auto-enhance chip of the adjust panel: turns its adjustment (key in the clip's colour
 * adjustments) on at full strength, or off again, as one undo step, then redraws the chips.
 */
public final class AdjustToggleAction implements Action2 {
    public final boolean applied;
    public final String key;
    public final String label;
    public final ObjectRef render;
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef state;

    public AdjustToggleAction(boolean applied, String key, String label, ObjectRef render, TimelineEditorActivity activity,
            Clip clip, ObjectRef state) {
        this.applied = applied;
        this.key = key;
        this.label = label;
        this.render = render;
        this.activity = activity;
        this.clip = clip;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Effect adjust = TimelineEditorActivity.getOrCreateAdjustColor(clip);
        activity.applyClipEffect(clip, applied ? label + " off" : label, (Runnable) () -> {
            if (applied) {
                adjust.params.remove(key);
            } else {
                adjust.params.put(key, 1.0f);
            }
        });
        TimelineEditorActivity.refreshPreview(activity);
        if (render.element != null) {
            ((Action2) render.element).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
