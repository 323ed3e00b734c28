/*
 * Saves the clip's audio settings into a shared ObjectRef when a slider drag starts. When the drag
 * ends, it passes the clip, the activity, the label and that saved value to
 * TimelineEditorActivity.applyClipStyle. The two mode branches do the same thing, so start must
 * run before stop for the saved value to belong to this drag.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Callback that captures the clip's audio settings when an action starts and
 * applies them through the activity when the action ends.
 */
public final class TimelineEditorTask implements ActionCallback {

    public final int                   mode;
    /**
     * This holder is written by onStartTrackingTouch and read by onStopTrackingTouch.
     */
    public final ObjectRef             state;
    public final Clip                  owner;
    public final String                label;
    public final TimelineEditorActivity activity;

    /**
     * The savedStyle argument is stored as owner and iconUrl is stored as label.
     */
    public TimelineEditorTask(
            ObjectRef    state,
            Clip         savedStyle,
            String       iconUrl,
            TimelineEditorActivity timelineActivity,
            int                   mode) {
        this.mode     = mode;
        this.state    = state;
        this.owner  = savedStyle;
        this.label    = iconUrl;
        this.activity = timelineActivity;
    }

    @Override
    public void onStartTrackingTouch(RangeSlider task) {
        switch (this.mode) {
            case 0:
                {
                    // The cast throws ClassCastException if the event is not a ValueSlider.
                    ValueSlider event = (ValueSlider) task;
                    // Stores what AudioSettings.copyOf returns for the clip's current audio.
                    this.state.element = AudioSettings.copyOf(this.owner.audio);
                    return;
                }
            default:
                {
                    ValueSlider event = (ValueSlider) task;
                    this.state.element = AudioSettings.copyOf(this.owner.audio);
                    return;
                }
        }
    }

    @Override
    public void onStopTrackingTouch(RangeSlider task) {
        switch (this.mode) {
            case 0:
                {
                    ValueSlider event = (ValueSlider) task;
                    // If no start came first, whatever the ObjectRef held before is cast and
                    // passed on.
                    TimelineEditorActivity.applyClipStyle(this.owner, this.activity, this.label, (AudioSettings) this.state.element);
                    return;
                }
            default:
                {
                    ValueSlider event = (ValueSlider) task;
                    TimelineEditorActivity.applyClipStyle(this.owner, this.activity, this.label, (AudioSettings) this.state.element);
                    return;
                }
        }
    }
}
