/*
 * Two-argument callback from a trim view that applies new source in and out points, in
 * microseconds, to a clip in the editor's project. On the first call it saves the clip's track and
 * original timing into a shared reference. It then rewrites the clip, redraws the timeline and
 * preview, and refreshes the selection label. A missing project, timeline or preview is reported
 * as an uninitialized-property error.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;

public final class ClipRangeCallback implements Function2 {
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef originalRange;
    public final TrimTimelineView trimView;
    public final TextView label;
    public final ArrayList items;
    public final ObjectRef selectionRef;

    public ClipRangeCallback(TimelineEditorActivity timelineEditorActivity, Clip clip, ObjectRef objectRef, TrimTimelineView trimTimelineView, TextView textView, ArrayList arrayList, ObjectRef objectRef2) {
        this.activity = timelineEditorActivity;
        this.clip = clip;
        this.originalRange = objectRef;
        this.trimView = trimTimelineView;
        this.label = textView;
        this.items = arrayList;
        this.selectionRef = objectRef2;
    }

    @Override
    public final Object invoke(Object l, Object l2) {
        long longValue = (Long) l;
        long longValue2 = (Long) l2;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        Project project = timelineEditorActivity.project;
        if (project == null) {
            Intrinsics.throwUninitialized("project");
            throw null;
        }
        Clip clip = this.clip;
        LocatedClip location = SettingsKey.findLocation(project, clip.id);
        Track row = location != null ? location.track : null;
        ObjectRef objectRef = this.originalRange;
        // The snapshot is taken once, and only if the clip is found in a track, so later calls
        // keep the range from before the first change.
        if (objectRef.element == null && row != null) {
            objectRef.element = new ClipRange(row.id, clip.startUs, clip.endUs, clip.sourceInUs, clip.sourceOutUs);
        }
        clip.sourceInUs = longValue;
        clip.sourceOutUs = longValue2;
        // Timeline length is source length divided by speed, truncated by the cast. For example,
        // in 1,000,000 and out 3,000,000 at speed 2 give endUs = startUs + 1,000,000.
        clip.endUs = clip.startUs + (long) ((longValue2 - longValue) / clip.speed);
        View timeline = timelineEditorActivity.timeline;
        if (timeline == null) {
            Intrinsics.throwUninitialized("timeline");
            throw null;
        }
        timeline.invalidate();
        TimelinePreviewView preview = timelineEditorActivity.preview;
        if (preview == null) {
            Intrinsics.throwUninitialized("preview");
            throw null;
        }
        preview.invalidatePreview();
        TimelineEditorActivity.updateSelectionLabel(this.trimView, this.label, clip, this.items, this.selectionRef);
        return KotlinUnit.INSTANCE;
    }
}
