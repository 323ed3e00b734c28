/*
 * Keeps one undo step per drag through the before field: onStartTrackingTouch snapshots the
 * editor, each user-driven onValueChange rewrites the selected sticker clip's data and refreshes
 * the preview, and onStopTrackingTouch pushes a "Sticker size" entry holding both snapshots.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The sticker panel's size slider: resizes the selected sticker while the user drags and records
 * the whole drag as one undo step when the finger lifts.
 */
public final class StickerSizeListener implements Slider.OnChangeListener, Slider.OnSliderTouchListener {
    public final TimelineEditorActivity activity;
    private String before;

    public StickerSizeListener(TimelineEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Values set from code arrive with fromUser false and are skipped, so only the user's
        // drags and taps resize.
        if (!fromUser) {
            return;
        }
        Clip clip = TimelineEditorActivity.findSelectedSticker(this.activity);
        if (clip != null && clip.sticker != null) {
            clip.sticker = StickerData.retimed(clip.sticker, value, clip.sticker.timeUs, 5);
            this.activity.isDirty = true;
            TimelineEditorActivity.refreshPreview(this.activity);
        }
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // Taken before the first change, so the entry's before state is the size the drag started
        // from.
        this.before = this.activity.snapshot();
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // No entry is pushed when no snapshot was taken or the editor is not dirty.
        if (this.before != null && this.activity.isDirty) {
            this.activity.history.push(new HistoryEntry("Sticker size", this.before, this.activity.snapshot()));
        }
        // Cleared so the next drag starts with its own snapshot.
        this.before = null;
        TimelineRefresher inspector = this.activity.inspector;
        if (inspector != null) {
            inspector.refresh();
        }
    }
}
