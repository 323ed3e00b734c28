package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.function.Function;

/** Kind 1: an applied effect's switch turns it off or back on (one undo step), then the list redraws. */
public final class EffectToggleHandler implements View.OnClickListener {
    public final TimelineEditorActivity activity;
    public final MenuItem2 item;
    public final Clip clip;
    public final ObjectRef handle;
    public final int kind;

    public EffectToggleHandler(TimelineEditorActivity activity, MenuItem2 item, Clip clip, ObjectRef handle, int kind) {
        this.activity = activity;
        this.item = item;
        this.clip = clip;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.applyClipEffect(clip, item.enabled ? "Effect off" : "Effect on",
                (Function<Object, Object>) c -> Timer2.toggle(activity.project, clip, item.key));
        TimelineEditorActivity.refreshPreviewAndTimeline(activity);
        Object panel = handle.element;
        if (panel instanceof Action2) {
            ((Action2) panel).invoke();
        }
    }
}
