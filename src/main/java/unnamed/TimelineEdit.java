package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * "Cut to the beat": the clips of the lowest visual track are laid end to end, one beat interval
 * each, starting at the first beat. A photo takes its interval exactly (counted in photosTimed); a
 * video longer than its interval is cut to it (counted in cuts), a shorter one keeps its length.
 * Clips past the last interval follow on with their own lengths.
 */
public final class TimelineEdit {
    public final TimelineEditorActivity activity;
    public final List beats;
    public final Project project;
    public final IntHolder cuts;
    public final IntHolder photosTimed;
    public final int kind;

    public TimelineEdit(TimelineEditorActivity activity, List beats, Project project, IntHolder cuts, IntHolder photosTimed, int kind) {
        this.activity = activity;
        this.beats = beats;
        this.project = project;
        this.cuts = cuts;
        this.photosTimed = photosTimed;
        this.kind = kind;
    }

    public void apply() {
        Track track = null;
        for (Object t : project.tracks) {
            Track candidate = (Track) t;
            if ((candidate.type == TrackType.VIDEO || candidate.type == TrackType.PHOTO) && !candidate.clips.isEmpty()
                    && (track == null || candidate.order < track.order)) {
                track = candidate;
            }
        }
        if (track == null || beats.size() < 2) {
            return;
        }
        long cursor = ((Number) beats.get(0)).longValue();
        int index = 0;
        for (Clip clip : track.clips) {
            long length = clip.endUs - clip.startUs;
            if (index + 1 < beats.size()) {
                long interval = ((Number) beats.get(index + 1)).longValue() - ((Number) beats.get(index)).longValue();
                if (clip.kind == ElementType.PHOTO) {
                    length = interval;
                    photosTimed.value++;
                } else if (length > interval) {
                    length = interval;
                    // The source window shrinks with the clip, at the clip's speed.
                    clip.sourceOutUs = clip.sourceInUs + (long) (interval * (clip.speed > 0.0f ? clip.speed : 1.0f));
                    cuts.value++;
                }
                index++;
            }
            clip.startUs = cursor;
            clip.endUs = cursor + length;
            cursor = clip.endUs;
        }
        project.normalize();
    }
}
