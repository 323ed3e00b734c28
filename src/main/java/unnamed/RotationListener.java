package unnamed;

import android.widget.TextView;

import java.util.function.IntConsumer;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A rotation listener; kind picks the role. Kind 1: the crop panel's rotation slider, which sets
 * the clip's rotation in whole degrees, updates the label and redraws the preview. Kind 2: a
 * display rotation listener registered with a RotationMonitor, handing each new rotation to target.
 */
public final class RotationListener implements ProgressListener2 {
    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final TextView label;
    public final int kind;
    public final IntConsumer target;

    public RotationListener(Clip clip, TimelineEditorActivity activity, TextView label, int kind) {
        this.clip = clip;
        this.activity = activity;
        this.label = label;
        this.kind = kind;
        this.target = null;
    }

    public RotationListener(IntConsumer target) {
        this.clip = null;
        this.activity = null;
        this.label = null;
        this.kind = 2;
        this.target = target;
    }

    /** Kind 2: the display rotation (0-3) changed. */
    public void onRotationChanged(int rotation) {
        if (this.kind != 2) {
            throw new IllegalStateException("RotationListener kind " + this.kind + " is no display rotation listener");
        }
        this.target.accept(rotation);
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
