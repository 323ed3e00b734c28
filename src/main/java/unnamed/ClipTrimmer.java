package unnamed;

/**
 * Cuts one clip at a timeline time: the clip keeps the part before atUs and a new clip right after
 * it in the same track holds the rest (same source, effects and sound, a fresh id, no link).
 * resultId is that new clip's id, or null when the clip is gone or atUs is not strictly inside it.
 */
public final class ClipTrimmer {
    public final long atUs;
    public final String clipId;
    public String resultId;

    public ClipTrimmer(long atUs, String clipId) {
        this.atUs = atUs;
        this.clipId = clipId;
    }

    public void apply(Project project) {
        this.resultId = null;
        LocatedClip at = SettingsKey.findLocation(project, this.clipId);
        if (at == null) {
            return;
        }
        Clip clip = at.clip;
        if (this.atUs <= clip.startUs || this.atUs >= clip.endUs) {
            return;
        }
        Clip tail = SettingsKey.cloneForSplit(clip, this.atUs, clip.endUs);
        SettingsKey.trimEnd(this.atUs, clip);
        at.track.clips.add(at.track.clips.indexOf(clip) + 1, tail);
        this.resultId = tail.id;
    }
}
