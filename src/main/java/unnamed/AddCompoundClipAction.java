/*
 * Places a compound video clip on the timeline at startTime, after first clearing the span from
 * startTime to endTime of ordinary clips on every visible track. Clips that cross either bound are
 * cut there with ClipTrimmer, and the pieces left inside are removed with TimelineRangeFilter. The
 * clip then goes onto the first free visible video or photo track, or onto a new video track. If
 * createAudioClipFromVideo returns an audio clip, it goes onto the first free visible audio track,
 * or onto a new SFX track. Each step reads activity.project, which must be initialised, and the
 * project is saved last with its cover reset.
 */
package unnamed;

import android.net.Uri;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AddCompoundClipAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final long startTime;
    public final long endTime;
    public final Uri uri;
    public final CompoundSettings settings;
    /**
     * Length in microseconds of the inserted clip; it sets both its source span and its timeline
     * span, while endTime only bounds the cleared range, so the two may differ.
     */
    public final long duration;

    public AddCompoundClipAction(TimelineEditorActivity that, long startTimeUs, long endTimeUs, Uri uri, CompoundSettings cs, long durationUs) {
        this.activity = that;
        this.startTime = startTimeUs;
        this.endTime = endTimeUs;
        this.uri = uri;
        this.settings = cs;
        this.duration = durationUs;
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity that = this.activity;
        Project proj = that.project;
        // project is a late-initialised property, so a null value throws here rather than
        // continuing; the same check repeats before every later read.
        if (proj == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
        // tracks that are not hidden
        Iterable tracks = proj.tracks;
        List<Track> rows = new ArrayList<Track>();
        // Hidden tracks are left out, so their clips are neither trimmed nor removed.
        for (Object o : tracks) { Track r = (Track) o; if (!r.hidden) rows.add(r); }
        long st = this.startTime, et = this.endTime;
        int trackCount = rows.size();
        for (int trackIdx = 0; trackIdx < trackCount; trackIdx++) {
            Track trackRow = rows.get(trackIdx);
            List<Clip> clipList = trackRow.clips;
            Iterable iterable2 = clipList;
            Iterable list3 = ListUtils.toList(iterable2);
            for (Object clipObj : list3) {
                Clip clip = (Clip) clipObj;
                // Only clips strictly crossing st are trimmed: with st = 2,000,000, a clip from
                // 1,000,000 to 3,000,000 is trimmed at st, while one starting exactly at 2,000,000
                // is not. Clips whose meta has watermark set to "1" are never cut.
                if (clip.startUs < st && clip.endUs > st && !Intrinsics.areEqual(clip.meta.get("watermark"), "1")) {
                    ClipTrimmer clipTrimmer = new ClipTrimmer(st, clip.id);
                    Project proj9 = that.project;
                    if (proj9 == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
                    clipTrimmer.apply(proj9);
                }
            }
            // The list is taken from clipList again after the st pass, so the et test works on the
            // clips as they stand once the first trims are applied.
            for (Object clipObj : ListUtils.toList(iterable2)) {
                Clip clip = (Clip) clipObj;
                if (clip.startUs < et && clip.endUs > et && !Intrinsics.areEqual(clip.meta.get("watermark"), "1")) {
                    ClipTrimmer clipTrimmer2 = new ClipTrimmer(et, clip.id);
                    Project proj10 = that.project;
                    if (proj10 == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
                    clipTrimmer2.apply(proj10);
                }
            }
            // drop non-watermark clips lying inside the range
            CollectionAdder.removeIf(clipList, new TimelineRangeFilter(2, st, et));
        }
        Project proj2 = that.project;
        if (proj2 == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
        Iterable tracks2 = proj2.tracks;
        List<Track> candidates = new ArrayList<Track>();
        for (Object o : tracks2) {
            Track r = (Track) o;
            TrackType t = r.type;
            t.getClass();
            // A track must be of a visual type and visible, and then only VIDEO and PHOTO tracks
            // qualify to receive the clip.
            if (TrackType.VISUAL_TYPES.contains(t) && !r.hidden) {
                TrackType tt = r.type;
                if (tt == TrackType.VIDEO || tt == TrackType.PHOTO) candidates.add(r);
            }
        }
        // The EffectComparator(15) ordering decides which free track wins when several have room.
        Iterable sortedR2 = ListUtils.sorted(candidates, new EffectComparator(15));
        // first track in that order with no clip overlapping [st, st + duration)
        Track rowCandidate = null;
        for (Object trObj : sortedR2) {
            Track tr = (Track) trObj;
            Iterable cs = tr.clips;
            boolean any;
            if (cs instanceof Collection && ((Collection) cs).isEmpty()) any = false;
            else {
                any = false;
                for (Object cObj : cs) {
                    Clip c = (Clip) cObj;
                    // The overlap test is half-open. With st = 2,000,000 and duration = 3,000,000,
                    // a clip from 5,000,000 to 6,000,000 does not block, because its start is not
                    // below 5,000,000.
                    if (c.startUs < st + this.duration && c.endUs > st) { any = true; break; }
                }
            }
            if (!any) { rowCandidate = tr; break; }
        }
        Track row = rowCandidate;
        if (row == null) {
            String id = HashUtils.randomId(8, "t_");
            TrackType type;
            Project proj5 = that.project;
            if (proj5 == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
            Iterable tracks2b = proj5.tracks;
            List<Track> videoOnly = new ArrayList();
            for (Object o : tracks2b) {
                Track r = (Track) o;
                TrackType t = r.type;
                t.getClass();
                if (TrackType.VISUAL_TYPES.contains(t)) videoOnly.add(r);
            }
            // The new track's order is one past the highest order among all visual tracks, hidden
            // ones included. Orders 0, 2 and 1 give 3; no visual tracks give -1 + 1 = 0.
            Integer maxOrder = null;
            boolean first = true;
            for (Object r : videoOnly) {
                Integer ord = ((Track) r).order;
                if (first) { maxOrder = ord; first = false; }
                else if (((Comparable) maxOrder).compareTo(ord) < 0) maxOrder = ord;
            }
            type = TrackType.VIDEO;
            int order = (maxOrder != null ? maxOrder.intValue() : -1) + 1;
            row = new Track(id, type, "Video", order, false, false, false, false, false, 1008);
            Project projA = that.project;
            if (projA == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
            projA.tracks.add(row);
        }
        {
            String clipId = HashUtils.randomId(8, "c_");
            String uriStr = this.uri.toString();
            uriStr.getClass();
            CompoundSettings cs = this.settings;
            SourceRef source = new SourceRef(uriStr, MediaKind2.VIDEO, cs.width, cs.height, this.duration, "Compound", 32);
            // The clip plays its source from 0 to duration and occupies st to st + duration on the
            // timeline.
            Clip clip = new Clip(clipId, ElementType.VIDEO, source, 0L, this.duration, st, st + this.duration, 0.0f, false, null, 0.0f, null, null, 67108736);
            // Marks the clip as compound so other code can tell it from ordinary video clips.
            clip.meta.put("compound", "1");
            row.clips.add(clip);
            // When this returns null, no audio track is searched for or created.
            Clip audioClip = TimelineEditorActivity.createAudioClipFromVideo(clip, cs.hasAudio);
            if (audioClip != null) {
                Project projB = that.project;
                if (projB == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
                Iterable tracks3 = projB.tracks;
                List<Track> audioOnly = new ArrayList();
                for (Object o : tracks3) {
                    Track r = (Track) o;
                    TrackType t = r.type;
                    t.getClass();
                    if (TrackType.AUDIO_TYPES.contains(t) && !r.hidden) audioOnly.add(r);
                }
                Iterable sortedR1 = ListUtils.sorted(audioOnly, new EffectComparator(16));
                // first audio track in that order with no clip overlapping [st, endExclusive)
                long endExclusive = st + this.duration;
                Track rowB = null;
                for (Object trObj : sortedR1) {
                    Track tr = (Track) trObj;
                    Iterable rowClips = tr.clips;
                    boolean any;
                    if (rowClips instanceof Collection && ((Collection) rowClips).isEmpty()) any = false;
                    else {
                        any = false;
                        for (Object cObj : rowClips) {
                            Clip c = (Clip) cObj;
                            if (c.startUs < endExclusive && c.endUs > st) { any = true; break; }
                        }
                    }
                    if (!any) { rowB = tr; break; }
                }
                Track audioRow = rowB;
                if (audioRow == null) {
                    String id2 = HashUtils.randomId(8, "t_");
                    TrackType sfx = TrackType.SFX;
                    Project projC = that.project;
                    if (projC == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
                    Iterable tracks4 = projC.tracks;
                    // The new SFX track's order is the number of audio-type tracks, hidden ones
                    // included, so two existing audio tracks give order 2.
                    int audioCount = 0;
                    if (!(tracks4 instanceof Collection) || !((Collection) tracks4).isEmpty()) {
                        for (Object o : tracks4) {
                            TrackType t = ((Track) o).type;
                            t.getClass();
                            if (TrackType.AUDIO_TYPES.contains(t)) {
                                audioCount++;
                                // Stops the count if it wraps past the int range, rather than
                                // letting the order go negative.
                                if (audioCount < 0) { ListUtils.throwCountOverflow(); throw null; }
                            }
                        }
                    }
                    audioRow = new Track(id2, sfx, "Audio", audioCount, false, false, false, false, false, 1008);
                    Project projD = that.project;
                    if (projD == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
                    projD.tracks.add(audioRow);
                }
                audioRow.clips.add(audioClip);
            }
        }
        Project projF = that.project;
        if (projF == null) { Intrinsics.throwUninitializedPropertyAccessException("project"); throw null; }
        ProjectSettings cover = projF.settings;
        // The cover time is reset and the file from EditorUtils.coverFile is deleted before
        // saving, so the saved project already carries the reset cover.
        cover.coverUs = 0L;
        EditorUtils.coverFile(that, projF.id).delete();
        EditorUtils.saveProject(that, projF);
        return KotlinUnit.INSTANCE;
    }
}
