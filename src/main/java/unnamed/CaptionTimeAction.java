package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A caption row's "Start at playhead" (edge 0) or "End at playhead" (edge 1) chip: moves that edge
 * of the caption to the playhead as one undo step and shows the new range in the row.
 */
public final class CaptionTimeAction implements Action2 {
    /** A caption is never made shorter than this, in microseconds. */
    public static final long MIN_DURATION_US = 100000L;

    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final TextView rangeLabel;
    public final int edge;

    public CaptionTimeAction(TimelineEditorActivity activity, Clip clip, TextView rangeLabel, int edge) {
        this.activity = activity;
        this.clip = clip;
        this.rangeLabel = rangeLabel;
        this.edge = edge;
    }

    @Override
    public Object invoke() {
        TimelineView timeline = activity.timeline;
        long playhead = timeline != null ? timeline.getPlayheadUs() : 0L;
        Runnable change;
        String label;
        if (edge == 0) {
            label = "Caption start";
            change = () -> clip.startUs = Math.max(0L, Math.min(playhead, clip.endUs - MIN_DURATION_US));
        } else {
            label = "Caption end";
            change = () -> clip.endUs = Math.max(playhead, clip.startUs + MIN_DURATION_US);
        }
        TimelineEditorActivity.commitHistoryEdit(activity, null, label, change);
        rangeLabel.setText(CaptionFactory.formatTime(clip.startUs) + " \u2013 " + CaptionFactory.formatTime(clip.endUs));
        return KotlinUnit.INSTANCE;
    }
}
