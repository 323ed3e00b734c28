package unnamed;

import android.view.View;

import com.dranotix.dranotix.editor.VideoEditorActivity;

/** A video editor filter card: a click picks that filter, applies it and redraws the filter panel. */
public final class EditorClickListener3 implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final String filterKey;

    public EditorClickListener3(VideoEditorActivity activity, String filterKey) {
        this.activity = activity;
        this.filterKey = filterKey;
    }

    public EditorClickListener3(String filterKey, VideoEditorActivity activity) {
        this(activity, filterKey);
    }

    @Override
    public void onClick(View view) {
        activity.filterName = filterKey;
        activity.applyEffects();
        activity.showFiltersTool();
    }
}
