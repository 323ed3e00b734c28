package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.Slider;

/** The fx strength slider while it moves (kind 0): the effect's amount follows it and the label shows it in percent. */
public final class FxActionListener implements Slider.OnChangeListener {
    public final Effect effect;
    public final TextView label;
    public final TimelineEditorActivity activity;
    public final int kind;

    public FxActionListener(Effect effect, TextView label, TimelineEditorActivity activity, int kind) {
        this.effect = effect;
        this.label = label;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        effect.params.put("amount", value);
        label.setText(VisualEffects.effectLabel(effect.type) + " strength  \u00b7  " + (int) (value * 100.0f) + "%");
        TimelineEditorActivity.refreshPreview(activity);
    }
}
