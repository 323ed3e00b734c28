/*
 * Range-slider touch callbacks for the timeline editor; a mode picks which clip property a drag
 * edits. Modes 0 and 1 copy the clip's tracks into the shared stateRef when a drag starts. When it
 * stops, they hand that copy to the activity, so the change is recorded against the state before
 * the drag, and then they refresh the label in target. Other modes store nothing at start; at stop
 * they apply the adjust color and run the action already held in stateRef. For modes 0 and 1,
 * start must therefore come before stop.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

public final class ClipSliderTouchListener implements ActionCallback {

    public final int mode;
    public final ObjectRef stateRef;
    public final Clip clip;
    public final TimelineEditorActivity timelineEditorActivity;
    public final Object target;

    public ClipSliderTouchListener(final ObjectRef objectRef, final Clip clip, final TimelineEditorActivity timelineEditorActivity, final TextView label) {
        // This constructor always builds mode 1, so target is the TextView later passed to
        // updateKeyframeSummary.
        this.mode = 1;
        final ClipAnimator animator = ClipAnimator.INSTANCE;
        this.stateRef = objectRef;
        this.clip = clip;
        this.timelineEditorActivity = timelineEditorActivity;
        this.target = label;
    }

    /**
     * For modes 0 and 1, o must be a TextView. For any other mode it must be an ObjectRef, because
     * onActionEnd casts it.
     */
    public ClipSliderTouchListener(final ObjectRef objectRef, final Clip clip, final TimelineEditorActivity timelineEditorActivity, final Object o, final int n) {
        this.mode = n;
        this.stateRef = objectRef;
        this.clip = clip;
        this.timelineEditorActivity = timelineEditorActivity;
        this.target = o;
    }

    @Override
    public final void onStartTrackingTouch(final RangeSlider actionEvent) {
        final int mode = this.mode;
        final Clip clip = this.clip;
        final ObjectRef objectRef = this.stateRef;
        switch (mode) {
            case 0: {
                // Every mode casts the slider to ValueSlider, so any other RangeSlider fails here
                // with a ClassCastException.
                final ValueSlider viewHolderImpl = (ValueSlider) actionEvent;
                final ClipAnimator animator = ClipAnimator.INSTANCE;
                // copyTracks takes the clip's tracks as they are before the drag, and
                // onStopTrackingTouch reads them back as a List.
                objectRef.element = ClipAnimator.copyTracks(clip);
                return;
            }
            case 1: {
                final ValueSlider viewHolderImpl2 = (ValueSlider) actionEvent;
                final ClipAnimator animator = ClipAnimator.INSTANCE;
                objectRef.element = ClipAnimator.copyTracks(clip);
                return;
            }
            default: {
                final ValueSlider viewHolderImpl3 = (ValueSlider) actionEvent;
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(final RangeSlider actionEvent) {
        final int mode = this.mode;
        final ObjectRef objectRef = this.stateRef;
        final Object target = this.target;
        final TimelineEditorActivity timelineEditorActivity = this.timelineEditorActivity;
        final Clip clip = this.clip;
        switch (mode) {
            case 0: {
                final ValueSlider viewHolderImpl = (ValueSlider) actionEvent;
                // stateRef.element must still hold the List stored by onActionStart.
                TimelineEditorActivity.recordTrackChange(timelineEditorActivity, clip, (List) objectRef.element, "Envelope key");
                // In this mode target must be a TextView; it is refreshed only after
                // recordTrackChange has stored the envelope change.
                TimelineEditorActivity.updateAudioKeysLabel(clip, (TextView) target, timelineEditorActivity);
                return;
            }
            case 1: {
                final ValueSlider viewHolderImpl2 = (ValueSlider) actionEvent;
                final ClipAnimator animator = ClipAnimator.INSTANCE;
                // The copy taken at start goes to commitKeyframes under the label Keyframe, and
                // then the summary text is rebuilt.
                TimelineEditorActivity.commitKeyframes(timelineEditorActivity, clip, animator, (List) objectRef.element, "Keyframe");
                TimelineEditorActivity.updateKeyframeSummary(animator, clip, (TextView) target, timelineEditorActivity);
                return;
            }
            default: {
                final ValueSlider viewHolderImpl3 = (ValueSlider) actionEvent;
                // Here target is the ObjectRef handed to updateAdjustColor with the label Adjust;
                // the action held in stateRef runs only after that call.
                TimelineEditorActivity.updateAdjustColor(clip, timelineEditorActivity, (ObjectRef) target, "Adjust");
                // In this mode onActionStart stores nothing, so stateRef.element must already hold an
                // Action2. If it is null, the method ends by throwing.
                final Object renderCards = objectRef.element;
                if (renderCards == null) {
                    Intrinsics.throwUninitialized("renderCards");
                    throw null;
                }
                ((Action2) renderCards).invoke();
                return;
            }
        }
    }
}
