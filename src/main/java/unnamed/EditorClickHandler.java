/*
 * Handles a tap on a text-panel button by its kind, showing a "Fonts" panel in the timeline
 * editor. The constructor only stores its values, so a bad kind is not caught until a tap.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** Buttons of the text panel. Kind 1, "Download more fonts": opens the font catalog for the text layer. */
public final class EditorClickHandler implements View.OnClickListener {
    public final int kind;
    public final TextPayload payload;
    public final TimelineEditorActivity activity;

    public EditorClickHandler(int kind, TextPayload payload, TimelineEditorActivity activity) {
        this.kind = kind;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                activity.showPanel("Fonts", new FontPickerBuilder(activity, new FontChipAction(null, null, payload, activity, true)));
                return;
            default:
                // Any kind other than 1 ends here, so such a handler throws on its first tap.
                throw new IllegalStateException("EditorClickHandler kind " + kind);
        }
    }
}
