/*
 * Runs a colour action for a text item in the timeline editor, chosen by mode. Mode 0 stores a
 * bubble colour and re-renders the bubbles. Mode 1 opens the colour picker and sends its result to
 * a TimelineFieldUpdater. Other modes store a text colour and re-render the swatches. The modes
 * that store a colour refresh the preview and timeline before calling the callback held in
 * bubbles.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TextColorAction implements Action2 {
    public final int mode;
    public final TimelineEditorActivity activity;
    /**
     * Shared holder whose element is read on each invoke, so a callback stored after this action
     * was created is still used.
     */
    public final ObjectRef bubbles;
    public final TextPayload target;
    public final String value;

    public TextColorAction(TextPayload target, String value, ObjectRef bubbles, TimelineEditorActivity activity, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
        this.bubbles = bubbles;
        this.activity = activity;
    }

    /**
     * Always builds the picker-opening action, mode 1.
     */
    public TextColorAction(TimelineEditorActivity activity, String value, TextPayload target, ObjectRef bubbles) {
        this.mode = 1;
        this.activity = activity;
        this.value = value;
        this.target = target;
        this.bubbles = bubbles;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        ObjectRef filterState = this.bubbles;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        String value = this.value;
        TimelineEditorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final int PICK_MEDIA_REQUEST = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                TextPayload target = this.target;
                target.bubbleHex = value;
                TimelineEditorActivity.refreshPreviewAndTimeline(activity);
                Action2 function0 = (Action2) filterState.element;
                // filterState.element holds the render callback. If it is still null the call
                // throws, and the color stays changed but the bubbles are not re-rendered.
                if (function0 == null) {
                    Intrinsics.throwUninitialized("renderBubbles");
                    throw null;
                }
                function0.invoke();
                return kotlinUnit;
            }
            case 1: {
                final int PICK_MEDIA_REQUEST2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The picker starts from value, and the updater gets the same target, holder and
                // activity with its own mode 1.
                activity.showColorPicker(value, new TimelineFieldUpdater(target, filterState, activity, 1));
                break;
            }
            default: {
                final int PICK_MEDIA_REQUEST3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                TextPayload target2 = this.target;
                target2.colorHex = value;
                TimelineEditorActivity.refreshPreviewAndTimeline(this.activity);
                // As in mode 0, a null holder element throws after the colour and previews are
                // already updated; here the error names renderSwatches.
                Action2 function2 = (Action2) filterState.element;
                if (function2 == null) {
                    Intrinsics.throwUninitialized("renderSwatches");
                    throw null;
                }
                function2.invoke();
                break;
            }
        }
        return kotlinUnit;
    }
}
