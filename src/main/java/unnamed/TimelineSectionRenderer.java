package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.meetup.R;

import java.util.function.Function;

/**
 * Redraws one section of a clip panel each time {@link #render()} runs.
 * Kind 0: the chroma key's status row (the keyed hue, or off) with a button that removes the key;
 * removing it redraws this row and the key colour swatches held by {@code other}.
 * Kind 1: the slider of the selected colour adjustment (its key in {@code selected}); moving it
 * writes the value into the clip's "adjust.color" effect; the end of a drag records it as one undo
 * step and redraws the adjustment cards held by {@code other}.
 */
public final class TimelineSectionRenderer implements Action2 {
    public final int kind;
    public final LinearLayout row;
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef selected;
    /** The other section's renderer (swatches for kind 0, cards for kind 1). */
    public final ObjectRef other;
    /** The effect's values as they were when the panel opened. */
    public final ObjectRef before;

    /** Kind 0: chroma key status row. self holds this renderer. */
    public TimelineSectionRenderer(LinearLayout row, TimelineEditorActivity activity, Clip clip, ObjectRef self, ObjectRef swatches,
            ObjectRef before) {
        this.kind = 0;
        this.row = row;
        this.activity = activity;
        this.clip = clip;
        this.selected = self;
        this.other = swatches;
        this.before = before;
    }

    /** Kind 1: the selected adjustment's slider. */
    public TimelineSectionRenderer(LinearLayout column, TimelineEditorActivity activity, ObjectRef selected, Clip clip, ObjectRef cards,
            ObjectRef before) {
        this.kind = 1;
        this.row = column;
        this.activity = activity;
        this.clip = clip;
        this.selected = selected;
        this.other = cards;
        this.before = before;
    }

    @Override
    public Object invoke() {
        row.removeAllViews();
        if (kind == 0) {
            Effect key = TimelineEditorActivity.findChromaKeyEffect(clip);
            Object hue = key != null ? key.params.get("hue") : null;
            row.addView(activity.createLabel(key == null ? "Key off: pick a colour below"
                    : "Keying hue " + Math.round(hue instanceof Number ? ((Number) hue).floatValue() : 120.0f) + "\u00b0"));
            if (key != null) {
                row.addView(activity.createActionButton(R.drawable.ic_ed_delete, (Runnable) () -> {
                    activity.applyClipEffect(clip, "Remove key", (Function<Object, Object>) c -> clip.effects.remove(key));
                    TimelineEditorActivity.refreshPreview(activity);
                    invoke();
                    renderOther();
                }, "Remove"));
            }
            return KotlinUnit.INSTANCE;
        }
        String key = (String) selected.element;
        String name = key;
        float min = -1.0f;
        for (Object o : PhotoAdjuster.adjustments) {
            AdjustmentDef def = (AdjustmentDef) o;
            if (def.key.equals(key)) {
                name = def.label;
                min = def.min;
            }
        }
        Effect effect = TimelineEditorActivity.getOrCreateAdjustColor(clip);
        Object v = effect.params.get(key);
        float value = v instanceof Number ? ((Number) v).floatValue() : 0.0f;
        String label = name;
        TextView text = activity.createLabel(label + "  " + TimelineEditorActivity.formatPercent(value));
        row.addView(text);
        ValueSlider slider = activity.valueSlider(min, 1.0f, 0.01f, value);
        slider.addValueListener((s, f, fromUser) -> {
            if (fromUser) {
                effect.params.put(key, f);
                text.setText(label + "  " + TimelineEditorActivity.formatPercent(f));
                TimelineEditorActivity.refreshPreview(activity);
            }
        });
        // A drag is one undo step, after which the adjustment cards redraw (TimelineActionHandler3 2).
        slider.addTouchListener(new TimelineActionHandler3(other, clip, activity, before, 2));
        row.addView(slider);
        return KotlinUnit.INSTANCE;
    }

    private void renderOther() {
        Object o = other.element;
        if (o instanceof Action2) {
            ((Action2) o).invoke();
        }
    }
}
