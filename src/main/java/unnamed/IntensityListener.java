package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.google.android.material.slider.RangeSlider;

/**
 * The filter intensity slider: writes the value into the clip's "filter.look" effect while
 * dragging, shows it as a percentage and redraws the preview. The drag end records the undo step.
 */
public final class IntensityListener implements ProgressListener2 {
    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final TextView label;
    public final int kind;

    public IntensityListener(Clip clip, TimelineEditorActivity activity, TextView label, int kind) {
        this.clip = clip;
        this.activity = activity;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onProgress(RangeSlider view, float amount, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        TimelineEditorActivity.setFilterIntensity(clip, amount);
        label.setText("Intensity  \u00b7  " + (int) (amount * 100.0f) + "%");
        TimelineEditorActivity.refreshPreview(activity);
    }
}
