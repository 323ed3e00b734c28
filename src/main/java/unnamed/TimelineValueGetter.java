package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Returns one text-effect value chosen by caseIndex. The value is read from editorState each time
 * invoke runs, so it reflects the current settings rather than those at construction.
 */
public final class TimelineValueGetter implements Func0 {
    public final int caseIndex;
    public final TextEffects editorState;

    public TimelineValueGetter(TextEffects editorState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke() {

        // Indexes 0 to 1 read stroke, 2 to 6 dropShadow, 7 to 10 gradientOverlay, and 11 to 12
        // innerGlow. Any other index, including negative ones, returns innerGlow.size below.
        // Adding a case means the fall-through still catches every unknown index.
        switch (this.caseIndex) {

            case 0: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.stroke.color;
            }


            case 1: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.stroke.width;
            }


            case 2: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.dropShadow.color;
            }


            case 3: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.dropShadow.opacity;
            }


            case 4: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.dropShadow.angle;
            }


            case 5: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.dropShadow.distance;
            }


            case 6: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.dropShadow.blur;
            }


            case 7: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.gradientOverlay.startColor;
            }


            case 8: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.gradientOverlay.endColor;
            }


            case 9: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.gradientOverlay.angle;
            }


            case 10: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.gradientOverlay.opacity;
            }


            case 11: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.innerGlow.color;
            }


            case 12: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.innerGlow.opacity;
            }
        }

        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        return this.editorState.innerGlow.size;
    }
}
