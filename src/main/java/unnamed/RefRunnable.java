package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The transition panel's type picker: index 0 ("None") removes the transition, index i sets type
 * i - 1 of {@link Transitions#all}, keeping the duration already chosen (0.5 s when there was
 * none). The result goes into ref and onto the clip (its transition in when fromBlack, else the
 * previous clip's transition out) as one undo step.
 */
public final class RefRunnable implements ResultCallback9 {
    public final ObjectRef ref;
    public final TimelineEditorActivity activity;
    public final Clip previousClip;
    public final boolean fromBlack;
    public final Clip clip;

    public RefRunnable(ObjectRef ref, TimelineEditorActivity activity, Clip previousClip, boolean fromBlack, Clip clip) {
        this.ref = ref;
        this.activity = activity;
        this.previousClip = previousClip;
        this.fromBlack = fromBlack;
        this.clip = clip;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Integer) index).intValue();
        Transition current = (Transition) ref.element;
        long durationUs = current != null ? current.durationUs : 500000L;
        ref.element = i == 0 ? null : new Transition(durationUs, (String) Transitions.all.get(i - 1));
        applyTransition(activity, ref, previousClip, fromBlack, clip, i == 0 ? "Remove transition" : "Transition");
        return KotlinUnit.INSTANCE;
    }

    /** Puts ref's transition on the clip (in, when fromBlack) or on previousClip (out), as one undo step. */
    public static void applyTransition(TimelineEditorActivity activity, ObjectRef ref, Clip previousClip, boolean fromBlack,
            Clip clip, String label) {
        TimelineEditorActivity.commitHistoryEdit(activity, ref, label, (java.util.function.Function<Object, Object>) state -> {
            Transition chosen = (Transition) ref.element;
            if (fromBlack) {
                clip.transitionIn = chosen;
            } else {
                previousClip.transitionOut = chosen;
            }
            return null;
        });
    }
}
