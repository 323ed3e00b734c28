package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a video clip where its scenes change. The timestamps are source times of the clip's file;
 * each one inside the clip becomes a cut, so n cuts give n + 1 clips in the clip's place.
 */
public final class SceneSplitEdit {
    public final List timestamps;
    public final TimelineEditorActivity activity;
    public final Clip clip;

    public SceneSplitEdit(List timestamps, TimelineEditorActivity activity, Clip clip) {
        this.timestamps = timestamps;
        this.activity = activity;
        this.clip = clip;
    }

    public void apply() {
        Project project = activity.project;
        LocatedClip located = project != null ? SettingsKey.findLocation(project, clip.id) : null;
        // A clip that is no longer in the project is left alone.
        if (located == null) {
            return;
        }
        ArrayList cuts = new ArrayList();
        for (Object t : timestamps) {
            Long at = BeatMapper.toClipTime(((Number) t).longValue(), clip);
            if (at != null && at > clip.startUs && at < clip.endUs) {
                cuts.add(at);
            }
        }
        List sorted = ListUtils.sorted(cuts);
        if (sorted.isEmpty()) {
            return;
        }
        ArrayList parts = new ArrayList();
        long start = clip.startUs;
        for (Object at : sorted) {
            long end = (Long) at;
            if (end > start) {
                parts.add(SettingsKey.slice(clip, start, end));
                start = end;
            }
        }
        parts.add(SettingsKey.slice(clip, start, clip.endUs));
        List clips = located.track.clips;
        clips.remove(located.index);
        clips.addAll(located.index, parts);
        project.normalize();
    }
}
