package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.Slider;

import java.util.HashMap;

/**
 * The fx strength slider when it is let go (kind 1): the change since the last let-go becomes one
 * undo step (the effect's values before, kept in before, and now), and now becomes the next before.
 */
public final class GpsReadings6 implements Slider.OnSliderTouchListener {
    public final Clip clip;
    public final Effect effect;
    public final TimelineEditorActivity activity;
    public final ObjectRef before;
    public final int kind;

    public GpsReadings6(Clip clip, Effect effect, TimelineEditorActivity activity, ObjectRef before, int kind) {
        this.clip = clip;
        this.effect = effect;
        this.activity = activity;
        this.before = before;
        this.kind = kind;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        EditHistory history = activity.history;
        if (history == null) {
            Intrinsics.throwUninitialized("history");
            throw null;
        }
        Pair2 now = new Pair2(new HashMap<>(effect.params), new HashMap<>(effect.stringParams));
        history.push(new AdjustColorCommand(VisualEffects.effectLabel(effect.type) + " strength", clip.id, effect.type,
                (Pair2) before.element, now, 10));
        before.element = now;
        TimelineEditorActivity.refreshPreview(activity);
    }
}
