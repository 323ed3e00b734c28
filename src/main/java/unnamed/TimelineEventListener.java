/*
 * Reacts to range slider drags in the timeline editor. When a drag ends, every kind refreshes the
 * inspector if one is open, and kind 0 also redraws the timeline view. Starting a drag does
 * nothing for any kind.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineEventListener implements ActionCallback {
    /**
     * 0 also redraws the timeline; 1 and any other value only refresh the inspector.
     */
    public final int kind;
    public final TimelineEditorActivity activity;

    public TimelineEventListener(TimelineEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider actionEvent) {

        switch (kind) {
            case 0: {
                RangeSlider slider = actionEvent;
                // A missing inspector is skipped, while an unset timeline fails.
                TimelineRefresher inspector = this.activity.inspector;
                if (inspector != null) {
                    inspector.refresh();
                }
                View timeline = this.activity.timeline;
                if (timeline == null) {
                    Intrinsics.throwUninitialized("timeline");
                    throw null;
                }
                timeline.invalidate();
                break;
            }
            case 1: {
                RangeSlider slider = actionEvent;
                TimelineRefresher inspector = this.activity.inspector;
                if (inspector != null) {
                    // Kind 1 and the default case do the same work.
                    inspector.refresh();
                }
                break;
            }
            default: {
                RangeSlider slider = actionEvent;
                TimelineRefresher inspector = this.activity.inspector;
                if (inspector != null) {
                    inspector.refresh();
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider actionEvent) {

        // Every case only takes the slider and returns, so no state changes when dragging starts.
        switch (kind) {
            case 0: {
                RangeSlider slider = actionEvent;
                break;
            }
            case 1: {
                RangeSlider slider = actionEvent;
                break;
            }
            default: {
                RangeSlider slider = actionEvent;
                break;
            }
        }
    }
}
