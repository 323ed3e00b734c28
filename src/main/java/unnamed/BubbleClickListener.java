/*
 * On a tap, stores the style's id in the text payload, refreshes the activity's text layer, then
 * runs the redraw action held in render.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** A speech-bubble style of the text panel (kind 1): the text layer takes the style and the style grid is redrawn. */
public final class BubbleClickListener implements View.OnClickListener {
    public final TextPayload payload;
    public final BubbleStyleEntry style;
    public final ObjectRef render;
    public final ObjectRef state;
    public final TimelineEditorActivity activity;
    public final int kind;

    public BubbleClickListener(TextPayload payload, BubbleStyleEntry style, ObjectRef render, ObjectRef state,
            TimelineEditorActivity activity, int kind) {
        this.payload = payload;
        this.style = style;
        this.render = render;
        this.state = state;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The id, not the label, is what the layer keeps.
        payload.bubble = style.id;
        TimelineEditorActivity.refreshTextLayer(activity);
        // render is read at click time, so an action set after this listener was built still runs.
        // When it is null, the grid is not redrawn.
        if (render.element != null) {
            ((Action2) render.element).invoke();
        }
    }
}
