package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The speed panel's "Smooth slow-mo" button: switches frame blending for the clip on (meta
 * "smooth" = "1") or off, as one undo step, and redraws the panel so the button shows the new state.
 */
public final class SmoothSlowMoAction implements Action2 {
    public final TimelineEditorActivity activity;
    /** Whether smoothing was on when the button was built. */
    public final boolean smooth;
    public final Clip clip;

    public SmoothSlowMoAction(TimelineEditorActivity activity, boolean smooth, Clip clip) {
        this.activity = activity;
        this.smooth = smooth;
        this.clip = clip;
    }

    @Override
    public Object invoke() {
        activity.applyClipEffect(clip, smooth ? "Smooth slow-mo off" : "Smooth slow-mo", (Runnable) () -> {
            if (smooth) {
                clip.meta.remove("smooth");
            } else {
                clip.meta.put("smooth", "1");
            }
        });
        activity.refreshEditControls();
        return KotlinUnit.INSTANCE;
    }
}
