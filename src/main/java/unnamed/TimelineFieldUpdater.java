/*
 * Applies a colour hex string picked in the timeline editor to a text payload and then refreshes
 * the editor. Kind 0 sets the bubble colour, and every other kind sets the text colour. Both then
 * run the action held in the shared ObjectRef. That action is read at call time, so it may be set
 * after construction. If it is still null, the call throws through throwUninitialized with the
 * action's name.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineFieldUpdater implements ResultCallback9 {
    public final int kind;
    public final TextPayload model;
    public final ObjectRef holder;
    public final TimelineEditorActivity activity;


    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        ObjectRef refHolder = this.holder;
        TextPayload payload = this.model;
        String str = (String) obj;
        switch (i) {
            case 0:
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // A null string throws NullPointerException before the payload changes.
                str.getClass();
                // The payload is updated before either refresh, so both the preview and the action
                // see the new colour.
                payload.bubbleHex = str;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                Action2 action = (Action2) refHolder.element;
                if (action != null) {
                    action.invoke();
                } else {
                    Intrinsics.throwUninitialized("renderBubbles");
                    throw null;
                }
                return unit;
            default:
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                str.getClass();
                // Same order as kind 0, but for the text colour, and it runs the swatch action.
                payload.colorHex = str;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                Action2 action2 = (Action2) refHolder.element;
                if (action2 != null) {
                    action2.invoke();
                } else {
                    Intrinsics.throwUninitialized("renderSwatches");
                    throw null;
                }
                return unit;
        }
    }

    public TimelineFieldUpdater(TextPayload textPayload, ObjectRef refHolder, TimelineEditorActivity timelineEditorActivity, int i) {
        this.kind = i;
        this.model = textPayload;
        this.holder = refHolder;
        this.activity = timelineEditorActivity;
    }
}
