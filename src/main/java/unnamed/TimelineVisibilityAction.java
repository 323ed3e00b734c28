/*
 * The choice is stored before the panels are switched, and the render action is looked up in the
 * shared holder only when invoke runs. That render action may therefore be assigned after this one
 * is built, but it must be set before any tab is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Records the selected tab in owner. It shows the audio panel for 0 and the video panel for 1,
 * so any other value hides both.
 */
public final class TimelineVisibilityAction implements Action2 {
    public final IntHolder owner;
    public final int selected;
    public final LinearLayout audioPanel;
    public final LinearLayout videoPanel;
    /**
     * A shared reference cell, so the render action can be filled in after this action is created.
     */
    public final ObjectRef formatHolder;

    public TimelineVisibilityAction(IntHolder owner, int selected, LinearLayout audioPanel, LinearLayout videoPanel, ObjectRef formatHolder) {
        this.owner = owner;
        this.selected = selected;
        this.audioPanel = audioPanel;
        this.videoPanel = videoPanel;
        this.formatHolder = formatHolder;
    }

    @Override
    public final Object invoke() {
        int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        owner.value = this.selected;
        // GONE rather than INVISIBLE, so a hidden panel takes up no layout space.
        audioPanel.setVisibility(this.selected == 0 ? View.VISIBLE : View.GONE);
        videoPanel.setVisibility(this.selected == 1 ? View.VISIBLE : View.GONE);
        Action2 renderFormat = (Action2) this.formatHolder.element;
        if (renderFormat != null) {
            renderFormat.invoke();
            return KotlinUnit.INSTANCE;
        } else {
            // By this point the tab and panels have already been switched; only the refresh fails,
            // naming "renderFormat".
            Intrinsics.throwUninitializedPropertyAccessException("renderFormat");
            throw null;
        }
    }
}
