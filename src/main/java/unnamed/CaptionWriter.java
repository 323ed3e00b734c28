package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * Puts imported subtitles on the caption track (added when the project has none), one caption a
 * cue at the cue's times, in the given style, and redraws the editor.
 */
public final class CaptionWriter {
    public final TimelineEditorActivity activity;
    public final List<Subtitle> subtitles;
    public final CaptionStyle style;
    public final int kind;

    public CaptionWriter(TimelineEditorActivity activity, List<Subtitle> subtitles, CaptionStyle style, int kind) {
        this.activity = activity;
        this.subtitles = subtitles;
        this.style = style;
        this.kind = kind;
    }

    public void write() {
        Track track = CaptionFactory.trackFor(this.activity.project);
        for (Subtitle cue : this.subtitles) {
            if (cue.endUs > cue.startUs) {
                track.clips.add(CaptionFactory.create(cue.text, cue.startUs, cue.endUs, this.style));
            }
        }
        this.activity.onProjectChanged();
    }
}
