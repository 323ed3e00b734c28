/*
 * Marks a timeline state as valid, stores the clip list in a shared reference and invokes the
 * render action, and both variant branches run these same steps. The refs are shared holders, so
 * whoever else holds them sees the writes.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

public final class TimelineRenderRunnable implements Runnable {
    public final int variant;
    public final ObjectRef checkRef;
    public final List clips;
    public final ObjectRef renderHolder;
    public final BooleanRef valid;

    public TimelineRenderRunnable(BooleanRef booleanRef, ObjectRef objectRef, List list, ObjectRef objectRef2, int i) {
        this.variant = i;
        this.valid = booleanRef;
        this.checkRef = objectRef;
        this.clips = list;
        this.renderHolder = objectRef2;
    }

    public final void run() {
        switch (this.variant) {
            case 0: {
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The flag and clips are written before render is invoked, so a render that reads
                // these refs gets the new values.
                this.valid.element = true;
                this.checkRef.element = this.clips;
                Object render = this.renderHolder.element;
                // render must have been set in its holder before this runs, or else an
                // uninitialized-property exception naming "render" is thrown.
                if (render == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
                ((Action2) render).invoke();
                return;
            }
            default: {
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                this.valid.element = true;
                this.checkRef.element = this.clips;
                Object render = this.renderHolder.element;
                if (render == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
                ((Action2) render).invoke();
                return;
            }
        }
    }
}
