package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.UUID;

/**
 * Timeline row actions, picked by kind: 0 duplicates the row (its clips copied under new ids) just
 * above it, 8 deletes the row; each is one undo step. Kind 1 only takes the row out of the
 * project: its caller records the undo step around it.
 */
public final class TrackRowAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final String label;
    public final Track track;
    public final int kind;

    public TrackRowAction(TimelineEditorActivity activity, String label, Track track, int kind) {
        this.activity = activity;
        this.label = label;
        this.track = track;
        this.kind = kind;
    }

    public TrackRowAction(TimelineEditorActivity activity, Track track, int kind) {
        this(activity, null, track, kind);
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity a = this.activity;
        Track row = this.track;
        if (this.kind == 1) {
            a.project.tracks.remove(row);
            return KotlinUnit.INSTANCE;
        }
        if (this.kind == 8) {
            TimelineEditorActivity.commitHistoryEdit(a, new ObjectRef(), "Delete row",
                    (java.util.function.Function<Object, Object>) s -> a.project.tracks.remove(row));
            Toast.makeText(a, "Deleted row " + this.label, 0).show();
            return KotlinUnit.INSTANCE;
        }
        TimelineEditorActivity.commitHistoryEdit(a, new ObjectRef(), "Duplicate row",
                (java.util.function.Function<Object, Object>) s -> {
                    Track copy = new Track("t_" + UUID.randomUUID().toString().substring(0, 8), row.type, row.name,
                            row.order + 1, row.locked, row.hidden, row.muted, row.solo, row.collapsed, 0);
                    for (Track other : a.project.tracks) {
                        if (other.order > row.order) {
                            other.order++;
                        }
                    }
                    for (Clip clip : row.clips) {
                        copy.clips.add(SettingsKey.cloneForSplit(clip, clip.startUs, clip.endUs));
                    }
                    a.project.tracks.add(copy);
                    return null;
                });
        return KotlinUnit.INSTANCE;
    }
}
