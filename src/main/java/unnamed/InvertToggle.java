/*
 * Writes a mask's "invert" parameter on the selected clip, through the activity's clip-effect path
 * when a clip is selected, then refreshes the preview and the panel held in handle.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.function.Function;

/** Kind 1: the mask's Invert button flips "invert" (stored as 0 or 1) as one undo step and redraws the panel. */
public final class InvertToggle implements Runnable {
    public final boolean inverted;
    public final MaskLayer mask;
    public final TimelineEditorActivity activity;
    public final ObjectRef handle;
    public final int kind;

    public InvertToggle(boolean inverted, MaskLayer mask, TimelineEditorActivity activity, ObjectRef handle, int kind) {
        this.inverted = inverted;
        this.mask = mask;
        this.activity = activity;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        Clip clip = activity.getSelectedClip();
        // The value comes from inverted as captured at construction: true writes 0.0 and false
        // writes 1.0.
        Function<Object, Object> flip = c -> mask.params.put("invert", inverted ? 0.0f : 1.0f);
        if (clip != null) {
            activity.applyClipEffect(clip, "Invert mask", flip);
        } else {
            flip.apply(null);
        }
        TimelineEditorActivity.refreshPreview(activity);
        // The panel is read from handle when run executes, and it is redrawn only when it is an
        // Action2.
        Object panel = handle.element;
        if (panel instanceof Action2) {
            ((Action2) panel).invoke();
        }
    }
}
