/*
 * Slider touch listener for the timeline editor. Touch start only casts the slider, and touch
 * release calls TimelineEditorActivity.updateChromaKey with the captured clip, editor, render
 * callbacks and post ID, then runs the action held in renderToggle.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineRenderCallback implements ActionCallback {

    @Override
    public final void onStartTrackingTouch(RangeSlider event) {
        ValueSlider rm = (ValueSlider) event;
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider event) {
        ValueSlider rm = (ValueSlider) event;
        TimelineEditorActivity.updateChromaKey(
            timelineState,
            editor,
            renderCallbacks,
            postId
        );
        // renderToggle is read at release time, so it may be assigned after construction but must
        // be set before the first release; a null value raises an uninitialized-property error
        // naming renderToggle.
        Object t = renderToggle.element;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("renderToggle");
            throw null;
        }
        ((Action2) t).invoke();
    }

    public final String postId;
    public final ObjectRef renderToggle;
    public final Clip timelineState;
    public final TimelineEditorActivity editor;
    public final ObjectRef renderCallbacks;

    public TimelineRenderCallback(
        String postId,
        ObjectRef renderToggle,
        Clip timelineState,
        TimelineEditorActivity editor,
        ObjectRef renderCallbacks
    ) {
        this.postId = postId;
        this.renderToggle = renderToggle;
        this.timelineState = timelineState;
        this.editor = editor;
        this.renderCallbacks = renderCallbacks;
    }
}
