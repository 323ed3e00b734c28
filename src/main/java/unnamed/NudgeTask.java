/*
 * Moves the playhead by a fixed amount when invoked: classId 0 passes -1000000 to nudgePlayhead
 * and any other classId passes +1000000. All the stored fields are handed unchanged to that call,
 * which does the work.
 */
package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** Nudges the playhead back (kind 0) or forward by a fixed step. */
public final class NudgeTask implements Action2 {
    public final int classId;
    public final PlaybackController host;
    public final Clip clip;
    public final TrimTimelineView position;
    public final TextView label;
    public final TimelineEditorActivity activity;

    public NudgeTask(PlaybackController host, Clip clip, TimelineEditorActivity activity,
                     TrimTimelineView position, TextView label, int classId) {
        this.classId = classId;
        this.host = host;
        this.clip = clip;
        this.activity = activity;
        this.position = position;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (classId) {
            // Only 0 steps back; every other classId, not just 1, steps forward.
            case 0:
                TimelineEditorActivity.nudgePlayhead(host, clip, activity, position, label, -1000000L);
                return unit;
            default:
                TimelineEditorActivity.nudgePlayhead(host, clip, activity, position, label, 1000000L);
                return unit;
        }
    }
}
