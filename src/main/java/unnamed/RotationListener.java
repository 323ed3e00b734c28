package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A rotation listener; kind picks the role. Kind 1: the crop panel's rotation slider, which sets
 * the clip's rotation in whole degrees, updates the label and redraws the preview.
 */
public final class RotationListener implements ProgressListener2 {
    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final TextView label;
    public final int kind;

    public RotationListener(Clip clip, TimelineEditorActivity activity, TextView label, int kind) {
        this.clip = clip;
        this.activity = activity;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onProgress(RangeSlider slider, float value, boolean fromUser) {
        if (this.kind != 1) {
            throw new IllegalStateException("RotationListener kind " + this.kind + " is no slider listener");
        }
        // Only the user's moves change the clip; values set from code are ignored.
        if (fromUser) {
            this.clip.transform.rotation = value;
            this.label.setText("Rotation  ·  " + (int) value + '\u00b0');
            TimelineEditorActivity.refreshPreviewAndTimeline(this.activity);
        }
    }
}
