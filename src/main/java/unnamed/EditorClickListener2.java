/*
 * Click listener that disposes the BottomPanelDialog held in a shared ObjectRef; host is read only
 * at click time, so the dialog can be stored there after the listener is built.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class EditorClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * Shared box whose element is read on each click rather than captured once.
     */
    public final ObjectRef host;

    public EditorClickListener2(int mode, ObjectRef host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Both modes behave the same. They dispose the BottomPanelDialog held in host.element and fail through
        // Intrinsics.f when X is still null.
        switch (this.mode) {
            case 0: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object obj = host.element;
                // An empty host throws through throwUninitialized naming s, so dispose is never
                // reached.
                if (obj == null) {
                    Intrinsics.throwUninitialized("s");
                    throw null;
                }
                ((BottomPanelDialog) obj).dispose();
            }
            break;
            default: {
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object obj = host.element;
                if (obj == null) {
                    Intrinsics.throwUninitialized("s");
                    throw null;
                }
                ((BottomPanelDialog) obj).dispose();
            }
        }
    }
}
