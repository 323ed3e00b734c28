package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * The transition panel's duration picker: index i sets duration i of durations (microseconds) on
 * the transition in ref and on the clip, as one undo step. With no transition chosen nothing
 * changes.
 */
public final class DurationRunnable implements ResultCallback9 {
    public final ObjectRef ref;
    public final List durations;
    public final TimelineEditorActivity activity;
    public final Clip previousClip;
    public final boolean fromBlack;
    public final Clip clip;

    public DurationRunnable(ObjectRef ref, List durations, TimelineEditorActivity activity, Clip previousClip,
            boolean fromBlack, Clip clip) {
        this.ref = ref;
        this.durations = durations;
        this.activity = activity;
        this.previousClip = previousClip;
        this.fromBlack = fromBlack;
        this.clip = clip;
    }

    @Override
    public Object invoke(Object index) {
        Transition current = (Transition) ref.element;
        if (current == null) {
            return KotlinUnit.INSTANCE;
        }
        long durationUs = ((Number) durations.get(((Integer) index).intValue())).longValue();
        ref.element = new Transition(durationUs, current.type);
        RefRunnable.applyTransition(activity, ref, previousClip, fromBlack, clip, "Transition length");
        return KotlinUnit.INSTANCE;
    }
}
