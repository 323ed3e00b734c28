/*
 * Applies one of two timeline edits to the activity's project and records undo history for it.
 * Kind 0 splits the project at scene-change timestamps. Any other kind maps audio beat times into
 * clip time and cuts the timeline to them. Both first call showProgress with false, then follow
 * the same order: serialize the project to JSON, apply the edit, push a HistoryEntry with the
 * before and after JSON, call onProjectChanged and show a summary toast.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

public final class TimelineTaskRunnable implements Runnable {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final List timestamps;
    public final Clip audioSource;

    public TimelineTaskRunnable(TimelineEditorActivity timelineEditorActivity, List list, Clip clip, int kind) {
        this.kind = kind;
        this.activity = timelineEditorActivity;
        this.timestamps = list;
        this.audioSource = clip;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Clip audioSource = this.audioSource;
        List timestamps = this.timestamps;
        TimelineEditorActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.showProgress("Rendering your video", false);
                // With no timestamps it shows only a toast; the project and the history are left
                // untouched.
                if (timestamps.isEmpty()) {
                    Toast.makeText(activity, "No scene changes found", Toast.LENGTH_SHORT).show();
                } else {
                    EditHistory history = activity.history;
                    if (history == null) {
                        // An unset history throws the uninitialized-property exception before any
                        // edit runs, so the project never changes without an undo entry.
                        Intrinsics.throwUninitializedPropertyAccessException("history");
                        throw null;
                    }
                    Project project = activity.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    SceneSplitEdit edit = new SceneSplitEdit(timestamps, activity, audioSource);
                    // Snapshot before the edit so it can be undone.
                    String before = ProjectJson.projectToJson(project).toString();
                    before.getClass();
                    // apply runs between the two JSON snapshots, so the entry holds exactly this
                    // edit's change.
                    edit.apply();
                    history.push(new HistoryEntry("Detect scenes", before, ProjectJson.projectToJson(project).toString()));
                    activity.onProjectChanged();
                    // n split points make n + 1 scenes; for example, 3 timestamps give "Split into
                    // 4 scenes".
                    Toast.makeText(activity, "Split into " + (timestamps.size() + 1) + " scenes", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                activity.showProgress("Rendering your video", false);
                ArrayList clipTimes = new ArrayList<>();
                // Any time for which toClipTime returns null is dropped, so beats.size() can be
                // smaller than the number of timestamps.
                for (Number number : (Iterable<Number>) timestamps) {
                    long time = number.longValue();
                    Long clipTime = BeatMapper.toClipTime(time, audioSource);
                    if (clipTime != null) {
                        clipTimes.add(clipTime);
                    }
                }
                // The kept times are sorted, so the edit gets beats in ascending clip time.
                List beats = ListUtils.sorted(clipTimes);
                // Fewer than 2 beats leaves nothing to cut between, so it shows only a toast and
                // makes no edit.
                if (beats.size() < 2) {
                    Toast.makeText(activity, "Couldn't find a beat in that sound", Toast.LENGTH_SHORT).show();
                } else {
                    Project timeline = activity.currentTimeline();
                    // Both counters are passed into the edit and read after apply to build the
                    // summary toast.
                    IntHolder photosTimed = new IntHolder();
                    IntHolder cuts = new IntHolder();
                    EditHistory history = activity.history;
                    if (history == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("history");
                        throw null;
                    }
                    Project project = activity.project;
                    if (project == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("project");
                        throw null;
                    }
                    TimelineEdit edit = new TimelineEdit(activity, beats, timeline, cuts, photosTimed, 8);
                    String before = ProjectJson.projectToJson(project).toString();
                    before.getClass();
                    edit.apply();
                    history.push(new HistoryEntry("Cut to the beat", before, ProjectJson.projectToJson(project).toString()));
                    activity.onProjectChanged();
                    // For example, 12 beats, 5 photos timed and 11 cuts display as "12 beats · 5
                    // photos timed · 11 cuts".
                    Toast.makeText(activity,
                            beats.size() + " beats  \u00b7  " + photosTimed.value + " photos timed  \u00b7  " + cuts.value + " cuts", Toast.LENGTH_LONG)
                            .show();
                }
                return;
            }
        }
    }
}
