package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;

/**
 * The audio trim strip's live in/out change (onTrimLive, values in source microseconds). The first
 * change of a drag keeps the clip's range before it in trimBefore, for the one undo step the
 * commit records; each change then sets the clip's source range, its length on the timeline (at
 * its speed) and the labels.
 */
public final class TrimLiveListener implements Function2 {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef trimBefore;
    public final TrimTimelineView trim;
    public final TextView selectionInfo;
    public final ArrayList updaters;
    public final ObjectRef fadeRow;

    public TrimLiveListener(TimelineEditorActivity activity, Clip clip, ObjectRef trimBefore, TrimTimelineView trim,
                            TextView selectionInfo, ArrayList updaters, ObjectRef fadeRow) {
        this.activity = activity;
        this.clip = clip;
        this.trimBefore = trimBefore;
        this.trim = trim;
        this.selectionInfo = selectionInfo;
        this.updaters = updaters;
        this.fadeRow = fadeRow;
    }

    @Override
    public Object invoke(Object in, Object out) {
        long inUs = ((Number) in).longValue();
        long outUs = ((Number) out).longValue();
        Project project = activity.project;
        if (trimBefore.element == null && project != null) {
            LocatedClip located = SettingsKey.findLocation(project, clip.id);
            if (located != null) {
                trimBefore.element = new ClipRange(located.track.id, clip.startUs, clip.endUs, clip.sourceInUs, clip.sourceOutUs);
            }
        }
        clip.sourceInUs = inUs;
        clip.sourceOutUs = outUs;
        float speed = clip.speed > 0.0F ? clip.speed : 1.0F;
        clip.endUs = clip.startUs + Math.max(100000L, (long) ((outUs - inUs) / speed));
        TimelineEditorActivity.updateSelectionLabel(trim, selectionInfo, clip, updaters, fadeRow.element);
        activity.refreshTimeline();
        return KotlinUnit.INSTANCE;
    }
}
