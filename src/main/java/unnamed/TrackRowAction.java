package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.UUID;

/**
 * Timeline row actions, picked by kind: 8 deletes the row as one undo step; 18 only duplicates it
 * (its clips copied under new ids, just above it; the copy goes into copyRef), its caller records
 * the undo step around it.
 */
public final class TrackRowAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final String label;
    public final Track track;
    public final int kind;
    /** Kind 18: where the copy goes; null for the other kinds. */
    public final ObjectRef copyRef;

    public TrackRowAction(TimelineEditorActivity activity, String label, Track track, int kind) {
        this.activity = activity;
        this.label = label;
        this.track = track;
        this.kind = kind;
        this.copyRef = null;
    }

    public TrackRowAction(Track track, TimelineEditorActivity activity, ObjectRef copyRef, int kind) {
        this.activity = activity;
        this.label = null;
        this.track = track;
        this.kind = kind;
        this.copyRef = copyRef;
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity a = this.activity;
        Track row = this.track;
        if (this.kind == 8) {
            TimelineEditorActivity.commitHistoryEdit(a, new ObjectRef(), "Delete row",
                    (java.util.function.Function<Object, Object>) s -> a.project.tracks.remove(row));
            Toast.makeText(a, "Deleted row " + this.label, 0).show();
            return KotlinUnit.INSTANCE;
        }
        this.copyRef.element = duplicate(a, row);
        return KotlinUnit.INSTANCE;
    }

    /** Adds a copy of row (its clips under new ids) just above it and returns the copy. */
    private static Track duplicate(TimelineEditorActivity a, Track row) {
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
        return copy;
    }
}
