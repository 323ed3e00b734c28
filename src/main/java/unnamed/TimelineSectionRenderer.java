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
 * step and redraws the adjustment cards held by {@code other}. The "hsl" and "graphs" keys get the
 * HSL and curve controls of TimelineControlsBuilder (modes 1 and 2) instead.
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
        if (key.equals("hsl")) {
            // The hue swatches and their three sliders (TimelineControlsBuilder 1).
            LinearLayout swatches = new LinearLayout(activity);
            LinearLayout sliders = new LinearLayout(activity);
            sliders.setOrientation(LinearLayout.VERTICAL);
            ObjectRef hue = new ObjectRef();
            hue.element = ((Pair2) PhotoAdjuster.hueRanges.get(0)).first;
            ObjectRef renderHsl = new ObjectRef();
            renderHsl.element = new TimelineControlsBuilder(swatches, sliders, activity, hue, renderHsl, clip, other, before);
            ((Action2) renderHsl.element).invoke();
            row.addView(swatches);
            row.addView(sliders);
            return KotlinUnit.INSTANCE;
        }
        if (key.equals("graphs")) {
            // The channel swatches with Reset (TimelineControlsBuilder 2) over the curve of the
            // channel; a drag writes the curve as "x:y,..." and its end is one undo step
            // (CurveTouchListener).
            LinearLayout channels = new LinearLayout(activity);
            CurveEditor curve = new CurveEditor(activity);
            ObjectRef channel = new ObjectRef();
            channel.element = "rgb";
            curve.setPoints(PhotoAdjuster.parseCurvePoints(
                    TimelineEditorActivity.getOrCreateAdjustColor(clip).stringParams.get("curve.rgb")));
            curve.onPointsChanged = points -> {
                TimelineEditorActivity.getOrCreateAdjustColor(clip).stringParams.put("curve." + channel.element,
                        ListUtils.joinToString(points, ",", null, null, new ActionMapper(2), 0));
                TimelineEditorActivity.refreshPreview(activity);
                return KotlinUnit.INSTANCE;
            };
            curve.setOnTouchListener(new CurveTouchListener(other, clip, activity, before));
            ObjectRef renderChannels = new ObjectRef();
            renderChannels.element = new TimelineControlsBuilder(channels, activity, channel, curve, renderChannels, clip, other, before);
            ((Action2) renderChannels.element).invoke();
            row.addView(channels);
            row.addView(curve, new LinearLayout.LayoutParams(-1, activity.dpToPx(180)));
            return KotlinUnit.INSTANCE;
        }
        AdjustmentDef adjustment = null;
        for (Object o : PhotoAdjuster.adjustments) {
            if (((AdjustmentDef) o).key.equals(key)) {
                adjustment = (AdjustmentDef) o;
            }
        }
        Object v = TimelineEditorActivity.getOrCreateAdjustColor(clip).params.get(key);
        float value = v instanceof Number ? ((Number) v).floatValue() : 0.0f;
        TimelineEditorActivity.addSliderRow(activity, other, clip, before, row, adjustment.label, adjustment.min, () -> value,
                new ActionDispatcher4(18, adjustment, clip));
        return KotlinUnit.INSTANCE;
    }

    private void renderOther() {
        Object o = other.element;
        if (o instanceof Action2) {
            ((Action2) o).invoke();
        }
    }
}
