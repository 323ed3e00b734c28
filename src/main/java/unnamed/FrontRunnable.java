package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * "Front of clip" in the transition panel: when the panel shows the end transition, opens the
 * clip's front transition instead; when it already shows the front, nothing happens.
 */
public final class FrontRunnable implements Action2 {
    public final boolean frontTransition;
    public final TimelineEditorActivity activity;
    public final Clip clip;

    public FrontRunnable(boolean frontTransition, TimelineEditorActivity activity, Clip clip) {
        this.frontTransition = frontTransition;
        this.activity = activity;
        this.clip = clip;
    }

    @Override
    public Object invoke() {
        if (!frontTransition) {
            activity.showTransitionDialog(clip, true);
        }
        return KotlinUnit.INSTANCE;
    }
}
