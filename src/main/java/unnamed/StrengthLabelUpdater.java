/*
 * Connects a range slider to one effect in the timeline editor. On each progress report it stores
 * the slider value in the effect's parameters, then rewrites the label and redraws the preview, so
 * both show the value just stored.
 */
package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.RangeSlider;

/** A look's strength slider while it moves: writes "amount", updates the label and the preview. */
public final class StrengthLabelUpdater implements ProgressListener2 {
    public final Effect look;
    public final TextView label;
    public final TimelineEditorActivity activity;
    public final int kind;

    public StrengthLabelUpdater(Effect look, TextView label, TimelineEditorActivity activity, int kind) {
        this.look = look;
        this.label = label;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgress(RangeSlider view, float amount, boolean fromUser) {
        look.params.put("amount", amount);
        String name = VisualEffects.effectLabel(look.type);
        // When no display name exists the raw type is shown. The cast truncates after scaling, so
        // an amount of 0.257 shows as 25%.
        label.setText((name != null ? name : look.type) + " strength  \u00b7  " + (int) (amount * 100.0f) + "%");
        TimelineEditorActivity.refreshPreview(activity);
    }
}
