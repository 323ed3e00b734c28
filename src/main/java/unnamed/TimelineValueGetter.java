/*
 * Reads one text-effect property from a TextEffects object, chosen by caseIndex, and returns it as
 * an Object. Because the value is read on each invoke call rather than at construction, later
 * edits to the effect state show up in later results. Every call returns a value; none throws for
 * an unknown index.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineValueGetter implements Action2 {
    /**
     * Set once; it picks the same property on every call.
     */
    public final int caseIndex;
    /**
     * Held by reference, so each read sees the current values of its stroke, dropShadow,
     * gradientOverlay and innerGlow parts.
     */
    public final TextEffects editorState;

    public TimelineValueGetter(TextEffects editorState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke() {

        // Indexes 0 to 1 read stroke (width, opacity), 2 to 6 dropShadow, 7 to 10 gradientOverlay,
        // and 11 to 12 innerGlow. Any other index, including negative ones, returns innerGlow.blur
        // (its size) below.
        // Adding a case means the fall-through still catches every unknown index.
        switch (this.caseIndex) {

            // Each sub-object is dereferenced without a null check, so the part behind the chosen
            // index must be present.
            case 0: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Primitive fields come back as their boxed types, because invoke returns Object.
                return this.editorState.stroke.width;
            }


            case 1: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.stroke.opacity;
            }


            case 2: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Colour fields are returned in whatever form the effect object stores them.
                return this.editorState.dropShadow.colorHex;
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
                return this.editorState.gradientOverlay.startHex;
            }


            case 8: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.gradientOverlay.endHex;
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
                return this.editorState.innerGlow.colorHex;
            }


            case 12: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.editorState.innerGlow.opacity;
            }
        }

        int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        // An index past the listed cases reads innerGlow, so that part must be present too.
        return this.editorState.innerGlow.blur;
    }
}
