package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;


/**
 * An editor menu action picked by kind. Kind 11 deletes the selected clip as one undo step and
 * closes its panel. As the reverse-audio cache's listener, {@link #onChanged()} replays the
 * timeline with the new reversed sound.
 */
public final class EditorMenuAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final int kind;

    public EditorMenuAction(TimelineEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Clip clip = activity.getSelectedClip();
        if (kind == 11 && clip != null) {
            String clipId = clip.id;
            String before = activity.snapshot();
            for (Track track : activity.project.tracks) {
                track.clips.removeIf(c -> Intrinsics.areEqual(c.id, clipId));
            }
            activity.history.push(new HistoryEntry("Delete", before, activity.snapshot()));
            activity.clearOverlay();
            if (activity.activeSheet != null) {
                activity.activeSheet.dispose();
            }
            activity.onProjectChanged();
        }
        return KotlinUnit.INSTANCE;
    }

    /** A reversed-audio proxy finished: playback picks it up. */
    public void onChanged() {
        activity.refreshPlayback();
    }
}
