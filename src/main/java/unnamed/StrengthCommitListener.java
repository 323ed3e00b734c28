package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.RangeSlider;

import java.util.Map;

/**
 * A look's strength drag as one undo step: the drag's end records the change from the look's
 * values before the drag (before holds a Pair2 of copies of its params and string params).
 */
public final class StrengthCommitListener implements ActionCallback {
    public final Clip clip;
    public final Effect look;
    public final TimelineEditorActivity activity;
    public final ObjectRef before;
    public final int kind;

    public StrengthCommitListener(Clip clip, Effect look, TimelineEditorActivity activity, ObjectRef before, int kind) {
        this.clip = clip;
        this.look = look;
        this.activity = activity;
        this.before = before;
        this.kind = kind;
    }

    @Override
    public void onStartTrackingTouch(RangeSlider slider) {
        before.element = new Pair2(new java.util.HashMap<>(look.params), new java.util.HashMap<>(look.stringParams));
    }

    @Override
    public void onStopTrackingTouch(RangeSlider slider) {
        Pair2 old = (Pair2) before.element;
        if (old == null) {
            return;
        }
        // Put the old values back for the before state, then apply the new ones as the step.
        Map<String, Float> now = new java.util.HashMap<>(look.params);
        look.params.clear();
        look.params.putAll((Map<String, Float>) old.first);
        activity.applyClipEffect(clip, "Strength", (java.util.function.Function<Object, Object>) c -> {
            look.params.clear();
            look.params.putAll(now);
            return null;
        });
        before.element = new Pair2(new java.util.HashMap<>(now), new java.util.HashMap<>(look.stringParams));
    }
}
