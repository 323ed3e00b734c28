/*
 * Action bound to a timeline editor and a clip. Kind 0 applies a Flip effect and any other kind
 * applies a Reset layout effect. Each one calls applyClipEffect with an ActionMapper built from a
 * fixed mode number and returns KotlinUnit.INSTANCE.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineLayoutAction implements Action2 {
    public final Clip clip;
    public final int kind;
    public final TimelineEditorActivity activity;

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public TimelineLayoutAction(TimelineEditorActivity activity, Clip clip, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.clip = clip;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;

        // Only 0 selects Flip, so every other value, including negative ones, resets the layout.
        if (i == 0) {
            final KotlinUnit unit = KotlinUnit.INSTANCE;
            final Clip clip = this.clip;
            final TimelineEditorActivity timelineEditorActivity = this.activity;

            int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            final int flipMode = 5;

            // The label is passed with the effect, and ActionMapper receives mode 5.
            timelineEditorActivity.applyClipEffect(clip, "Flip", new ActionMapper(flipMode));
            return unit;
        }


        final KotlinUnit unit2 = KotlinUnit.INSTANCE;
        final Clip clip2 = this.clip;
        final TimelineEditorActivity timelineEditorActivity2 = this.activity;

        int pickMediaRequest2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        final int resetMode = 4;
        // Same call as the Flip branch, with mode 4.
        timelineEditorActivity2.applyClipEffect(clip2, "Reset layout", new ActionMapper(resetMode));
        return unit2;
    }
}
