/*
 * Action run from the timeline editor for one track row. Kind 0 duplicates the row as an undoable
 * step: it snapshots the project as JSON before and after the change, records both in the edit
 * history, then refreshes proxies, playback, audio preview, preview, timeline, effects panel and
 * edit controls and reports the copy in a toast. Any other kind removes the row from the project
 * and renumbers the order of the rows left in its group. Most activity fields must be set, since
 * an unset one raises an uninitialized property exception.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;

public final class TimelineRowTask implements Action2 {
    public final int kind;
    public final TimelineEditorActivity activity;
    public final Track row;

    public TimelineRowTask(TimelineEditorActivity activity, Track row, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final TimelineEditorActivity activity = this.activity;
                final Track row = this.row;

                String rowLabel = activity.getTrackLabel(row);
                // TaskSwitch receives this reference; afterwards its element is read as the new
                // track.
                final ObjectRef copyRef = new ObjectRef();

                EditHistory history = activity.history;
                if (history == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("history");
                    throw null;
                }
                String label = "Duplicate row ".concat(rowLabel);
                Project project = activity.project;
                if (project == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                TaskSwitch duplicate = new TaskSwitch(row, activity, copyRef, 18);
                // The snapshot is taken before the row is duplicated so the history entry can restore it.
                String snapshot = ProjectJson.projectToJson(project).toString();
                duplicate.invoke();
                // The second snapshot is taken after duplicate.invoke, so the entry pairs the
                // before and after states under the label.
                history.record(new HistoryEntry(label, snapshot, ProjectJson.projectToJson(project).toString()));

                ProxyRegistry proxy = activity.proxies;
                if (proxy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proxies");
                    throw null;
                }
                Project current = activity.project;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("project");
                    throw null;
                }
                proxy.update(current);
                NlePlaybackController player = activity.playbackController;
                // The playback controller is optional, unlike the fields around it that throw when
                // unset.
                if (player != null) {
                    player.resync();
                }

                AudioPreview audioPreview = activity.audioPreview;
                if (audioPreview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioPreview");
                    throw null;
                }
                audioPreview.reload();
                TimelinePreviewView preview = activity.preview;
                if (preview == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preview");
                    throw null;
                }
                preview.invalidatePreview();
                View timeline = activity.timeline;
                if (timeline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeline");
                    throw null;
                }
                timeline.invalidate();
                TimelineRefresher effectsPanel = activity.effectsPanel;
                if (effectsPanel != null) {
                    effectsPanel.refresh();
                }

                activity.refreshEditControls();
                Track copy = (Track) copyRef.element;
                // No toast is shown when copyRef stays null.
                if (copy != null) {
                    Toast.makeText(activity, "Row " + rowLabel + " duplicated as " + activity.getTrackLabel(copy), Toast.LENGTH_SHORT).show();
                }

                return KotlinUnit.INSTANCE;
            }
            default: {
                Project project = this.activity.project;
                if (project != null) {
                    // The row is removed before regrouping, so it is not renumbered.
                    project.tracks.remove(this.row);
                    Project current = this.activity.project;
                    Track row = this.row;
                    if (current != null) {
                        Iterable rows = (Iterable)current.tracks;
                        ArrayList sameGroup = new ArrayList<Track>();

                        // Keeps only rows that fall in the same type group as the removed row.
                        for (Object item : rows) {
                            // Groups are membership in TrackType.VISUAL_TYPES: visual rows
                            // renumber with visual rows, all others with all others.
                            boolean inGroup = TrackType.VISUAL_TYPES.contains(((Track)item).type);
                            boolean rowInGroup = TrackType.VISUAL_TYPES.contains(row.type);
                            if (inGroup == rowInGroup) {
                                sameGroup.add(item);
                            }
                        }

                        int index = 0;
                        // After sorting with EffectComparator(14), the rows get order 0, 1, 2 in
                        // turn, so three remaining rows take 0, 1 and 2 in their sorted order
                        // whatever their old values.
                        for (Object item : ListUtils.sortedWith(sameGroup, new EffectComparator(14))) {
                            int next = index + 1;
                            // index turns negative only after int overflow, which raises an error
                            // here.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }

                            ((Track)item).order = index;
                            index = next;
                        }

                        return KotlinUnit.INSTANCE;
                    }
                }

                // Reached when the project is unset before or after the removal.
                Intrinsics.throwUninitializedPropertyAccessException("project");
                throw null;
            }
        }
    }
}
