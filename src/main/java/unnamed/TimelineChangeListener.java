/*
 * Slider touch listener for one timeline clip, in a mode fixed by the constructor. In mode 0
 * (rotation), it snapshots the clip's transform when a drag starts and, on release, records a
 * "Rotate" undo step from that snapshot to the current transform, then refreshes the effects
 * panel. In mode 1 (speed), it does nothing on start and, on release, rounds the value and applies
 * it through setClipGain with the label.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineChangeListener implements ActionCallback {
    public final int mode;
    /**
     * Holds the ObjectRef for the drag-start snapshot in mode 0 and the TextView label in mode 1.
     */
    public final Object target;
    public final Clip history;
    public final TimelineEditorActivity activity;

    // Speed slider
    public TimelineChangeListener(Clip history,
            TextView target,
            TimelineEditorActivity activity) {
        this.mode = 1;
        this.history = history;
        this.activity = activity;
        this.target = target;
    }

    // Rotation slider
    public TimelineChangeListener(ObjectRef kind,
            Clip history,
            TimelineEditorActivity activity) {
        this.mode = 0;
        this.target = kind;
        this.history = history;
        this.activity = activity;
    }

    @Override public void onStartTrackingTouch(RangeSlider passedSlider) {
        switch (mode) {
        case 0: {
            ValueSlider slider = (ValueSlider) passedSlider;
            ObjectRef startRef = (ObjectRef) this.target;

            Clip clip = this.history;
            OffsetSettings transform = clip.transform;
            // The start snapshot uses the same CropRect.copy and OffsetSettings.copy calls, with
            // arguments 0 and 191, as the end state built on release, so both sides of the undo
            // step are built alike.
            CropRect crop = CropRect.copy(transform.crop);

            startRef.element = OffsetSettings.copy(
                    transform, crop, 0, 191);
            break;
        }
        // Speed changes need no starting state, so drag start does nothing in this mode.
        default: {
            ValueSlider slider = (ValueSlider) passedSlider;
        }
        }
    }

    @Override public void onStopTrackingTouch(RangeSlider passedSlider) {
        int mode = this.mode;
        Object target = this.target;
        TimelineEditorActivity activity = this.activity;
        Clip history = this.history;

        switch (mode) {
        case 0: {
            ValueSlider slider = (ValueSlider) passedSlider;
            OffsetSettings start = (OffsetSettings) ((ObjectRef) target).element;

            // If no drag start was recorded, no undo step is written, but the panel is still
            // refreshed.
            if (start != null) {
                EditHistory editHistory = activity.history;
                // history is late-initialized and throws when missing, whereas a null effectsPanel
                // only skips the refresh.
                if (editHistory != null) {
                    editHistory.record(
                            new UndoableEdit(
                                    history.id,
                                    start,
                                    OffsetSettings.copy(
                                        history.transform,
                                        CropRect.copy(
                                                history.transform.crop),
                                        0,
                                        191),
                                    "Rotate"));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
            }
            TimelineRefresher effectsPanel = activity.effectsPanel;

            if (effectsPanel != null) {
                effectsPanel.refresh();
            }
            break;
        }
        default: {
            ValueSlider slider = (ValueSlider) passedSlider;
            // Rounds to the nearest 0.05: 1.23 × 20 = 24.6, which rounds to 25, giving 1.25.
            float rounded = Math.round(slider.getValue() * 20.0f) / 20.0f;

            TextView label = (TextView) target;
            TimelineEditorActivity.setClipGain(history,
                    activity, label,
                    rounded, "Speed");
        }
        }
    }
}
