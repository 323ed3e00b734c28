/*
 * Runs one editor button, chosen by kind, reading the playhead from the timeline view when there
 * is one and from the project settings otherwise. Clip changes go through edit, which hands them
 * to the activity's history commit under a label; the ripple toggle and range nudges write
 * settings directly and only call onProjectChanged. Split, copy and delete keep a clip's linked
 * partner in step: split and copy link the new pieces through the audio side's linkedId, and
 * delete removes the partner too. The helpers below cut a clip, shift later clips with their
 * partners, and cut a marked range out of every unlocked track.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The edit buttons of the editor's Edit and Add panels; kind picks the action: 15 split at the
 * playhead, 16 and 19 the presets panel, 18 copy the clip, 21 delete it, 22 ripple editing on or
 * off, 23 delete the marked range, 24 and 25 move the range by half a second, 26 render the range
 * into one clip, 27 paste the copied effects onto the range, 28 pick a video, 29 draw on the
 * canvas.
 */
public final class TimelineEditAction implements Action2 {
    public final TimelineEditorActivity activity;
    public final int kind;

    public TimelineEditAction(TimelineEditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity a = this.activity;
        Project project = a.project;
        // The timeline view's playhead wins; the saved playhead in the settings is used only when
        // there is no view.
        long playhead = a.timeline != null ? a.timeline.getPlayheadUs() : project.settings.playheadUs;
        switch (this.kind) {
            case 15: {
                Clip clip = a.requireSelectedClip();
                if (clip == null) {
                    break;
                }
                // The playhead must be strictly inside, or one piece would have zero length: a
                // 2s–5s clip splits at 3s but not at 2s or 5s.
                if (playhead <= clip.startUs || playhead >= clip.endUs) {
                    Toast.makeText(a, "Move the playhead inside the clip to split it", Toast.LENGTH_SHORT).show();
                    break;
                }
                edit("Split", p -> {
                    String head = splitAt(p, clip, playhead);
                    Clip linked = SettingsKey.findCounterpart(p, clip);
                    // The partner is cut too only when the playhead lies strictly inside it as
                    // well; otherwise it is left whole.
                    if (linked != null && playhead > linked.startUs && playhead < linked.endUs) {
                        // The two later pieces are linked as the originals were (resolveOverlaps does the same).
                        Clip main = SettingsKey.findLocation(p, head).clip;
                        Clip other = SettingsKey.findLocation(p, splitAt(p, linked, playhead)).clip;
                        // If the other later piece is audio it gets main's id in audio.linkedId;
                        // in every other case main gets other's id.
                        boolean audio = other.kind == ElementType.AUDIO;
                        (audio ? other : main).audio.linkedId = (audio ? main : other).id;
                    }
                });
                break;
            }
            case 16:
            case 19:
                a.showPanel("Presets", new EditorPanelRenderer(a, 7));
                break;
            case 18: {
                Clip clip = a.requireSelectedClip();
                if (clip == null) {
                    break;
                }
                edit("Copy", p -> {
                    LocatedClip at = SettingsKey.findLocation(p, clip.id);
                    if (at != null) {
                        long length = clip.endUs - clip.startUs;
                        Clip copy = SettingsKey.cloneForSplit(clip, clip.startUs, clip.endUs);
                        // The copy starts where the original ends and lasts as long: a 2s–5s clip
                        // gives a 5s–8s copy.
                        copy.startUs = clip.endUs;
                        copy.endUs = clip.endUs + length;
                        // Shifting runs before the copy is inserted, so the copy, which starts
                        // exactly at clip.endUs, is not moved; clips from that time on, and their
                        // partners on other tracks, move later by length.
                        shiftAfter(p, at.track, clip.endUs, length);
                        at.track.clips.add(at.index + 1, copy);
                        // Its linked clip is copied with it, and the two copies are linked as
                        // SettingsKey.resolveOverlaps links the pieces of a cut pair.
                        Clip linked = SettingsKey.findCounterpart(p, clip);
                        LocatedClip linkedAt = linked != null ? SettingsKey.findLocation(p, linked.id) : null;
                        // A partner on the same track is not copied; otherwise its copy is offset
                        // by the same length, keeping the pair's relative placement.
                        if (linkedAt != null && linkedAt.track != at.track) {
                            Clip pair = SettingsKey.cloneForSplit(linked, linked.startUs, linked.endUs);
                            pair.startUs = linked.startUs + length;
                            pair.endUs = linked.endUs + length;
                            boolean audio = pair.kind == ElementType.AUDIO;
                            (audio ? pair : copy).audio.linkedId = (audio ? copy : pair).id;
                            linkedAt.track.clips.add(linkedAt.index + 1, pair);
                        }
                    }
                });
                break;
            }
            case 21: {
                Clip clip = a.requireSelectedClip();
                if (clip == null) {
                    break;
                }
                edit("Delete", p -> {
                    LocatedClip at = SettingsKey.findLocation(p, clip.id);
                    if (at != null) {
                        // Its linked clip goes with it, as SettingsKey.resolveOverlaps removes a partner.
                        Clip linked = SettingsKey.findCounterpart(p, clip);
                        // Every track is searched, since the partner may sit on any of them.
                        for (Track t : p.tracks) {
                            t.clips.remove(linked);
                        }
                        at.track.clips.remove(clip);
                        if (p.settings.ripple) {
                            // The delta, start minus end, is negative, so later clips of the track
                            // and their partners move back by the clip's length; deleting 2s–5s
                            // moves a clip at 6s to 3s. The partner was removed first, so it is
                            // not shifted.
                            shiftAfter(p, at.track, clip.endUs, clip.startUs - clip.endUs);
                        }
                    }
                });
                // The selection is cleared once edit returns, both in the activity and in the
                // timeline view.
                a.selectedClip = null;
                if (a.timeline != null) {
                    a.timeline.setSelectedClipId(null);
                }
                break;
            }
            case 22:
                project.settings.ripple = !project.settings.ripple;
                Toast.makeText(a, project.settings.ripple ? "Ripple on: deleting closes the gap" : "Ripple off", Toast.LENGTH_SHORT).show();
                a.onProjectChanged();
                break;
            case 23: {
                Long in = project.settings.inUs;
                Long out = project.settings.outUs;
                // Both marks are needed and out must be strictly after in; equal marks would cut
                // nothing.
                if (in == null || out == null || out <= in) {
                    Toast.makeText(a, "Mark both ends of the range first", Toast.LENGTH_SHORT).show();
                    break;
                }
                edit("Delete range", p -> deleteRange(p, in, out));
                break;
            }
            case 24:
            case 25: {
                // Kind 24 moves the marks half a second earlier, 25 later; each mark moves only if
                // set and is clamped at 0, so in 0.3s with kind 24 becomes 0 and the range can
                // shrink.
                long delta = this.kind == 24 ? -500_000L : 500_000L;
                ProjectSettings settings = project.settings;
                if (settings.inUs != null) {
                    settings.inUs = Math.max(0L, settings.inUs + delta);
                }
                if (settings.outUs != null) {
                    settings.outUs = Math.max(0L, settings.outUs + delta);
                }
                a.onProjectChanged();
                break;
            }
            case 26: {
                Long in = project.settings.inUs;
                Long out = project.settings.outUs;
                if (in == null || out == null || out <= in) {
                    Toast.makeText(a, "Mark both ends of the range first", Toast.LENGTH_SHORT).show();
                    break;
                }
                a.pausePlayback();
                a.showProgress("Rendering your video", true);
                TimelineRenderer renderer = new TimelineRenderer();
                renderer.owner = a;
                // TimelineRenderer keeps the range end in startTime and its start in endTime.
                renderer.startTime = out;
                renderer.endTime = in;
                // The progress dialog is handed to the renderer as its host.
                BottomPanelDialog progress = new BottomPanelDialog(a);
                LinearLayout body = new LinearLayout(a);
                body.setPadding(a.dpToPx(20), a.dpToPx(16), a.dpToPx(20), a.dpToPx(16));
                body.addView(a.createLabel("Rendering the range into one clip…"));
                progress.setContentView(body);
                progress.show();
                renderer.host = progress;
                ProjectCanvas canvas = project.canvas;
                // The media provider gets the canvas's larger side with a floor of 1080, the
                // export the larger side without it: a 720×720 canvas gives 1080 and 720.
                MediaProvider media = new MediaProvider(a, Math.max(canvas.width, Math.max(canvas.height, 1080)), 6);
                // The trimmed project is exported and the returned value kept in the activity's
                // clipAdapter.
                a.clipAdapter = StatusVideoExporter.export(a, a.trimmedProject(), media, renderer,
                        new ExportSettings(Math.max(canvas.width, canvas.height), a.bitrateLevel, project.frameRate), a.reverseAudio);
                break;
            }
            case 27:
                a.pasteFxOntoClips(a.getRangeClips());
                break;
            case 28:
                a.videoPicker.launch("video/*");
                break;
            case 29: {
                TimelineOverlayView overlay = a.gestures;
                // Without the overlay view this button does nothing.
                if (overlay != null) {
                    overlay.setDrawMode(true);
                    // A finished stroke becomes a path shape in the pen's colour.
                    overlay.setOnStroke(points -> {
                        a.addShapeClip(new EffectInstance("path", (ArrayList) points, overlay.getDrawHex(), 0.012f, null), "Drawing");
                        return KotlinUnit.INSTANCE;
                    });
                    // The panel's Done pill turns draw mode off again (TimelineActionHandler 24).
                    a.showPanel("Draw", (Function<Object, Object>) content -> {
                        ((LinearLayout) content).addView(a.createLabel("Draw on the picture with one finger"));
                        // The pen colour row (TimelineTask4 7): preset swatches and the custom one set the pen.
                        LinearLayout colours = new LinearLayout(a);
                        ObjectRef drawHex = new ObjectRef();
                        // The pen colour row starts from the overlay's current colour.
                        drawHex.element = overlay.getDrawHex();
                        ObjectRef renderRow = new ObjectRef();
                        // renderRow is passed to the task before it is filled, then holds that
                        // task, which is invoked once here to build the row.
                        renderRow.element = new TimelineTask4(colours, ColorPalette.PALETTE, a, drawHex, renderRow, 7);
                        ((Action2) renderRow.element).invoke();
                        android.widget.HorizontalScrollView scroll = new android.widget.HorizontalScrollView(a);
                        scroll.addView(colours);
                        ((LinearLayout) content).addView(scroll);
                        ((LinearLayout) content).addView(TimelineEditorActivity.createPillButton(a, "Done", new TimelineActionHandler(a, 24)));
                        return null;
                    });
                }
                break;
            }
            default:
                break;
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The change is applied to activity.project as it is when the commit runs the function, not to
     * the project read at the start of invoke; the function ignores its argument.
     */
    private void edit(String label, java.util.function.Consumer<Project> change) {
        TimelineEditorActivity.commitHistoryEdit(this.activity, new ObjectRef(), label,
                (Function<Object, Object>) state -> {
                    change.accept(this.activity.project);
                    return null;
                });
    }

    /** Cuts clip at us: clip keeps the part before, a new clip right after it the rest. */
    /** Cuts the clip at us; the id of the later piece. */
    private static String splitAt(Project project, Clip clip, long us) {
        // The trimmer finds the clip by id in whichever project it is applied to.
        ClipTrimmer trimmer = new ClipTrimmer(us, clip.id);
        trimmer.apply(project);
        return trimmer.resultId;
    }

    /** Moves every clip of track that starts at or after fromUs by deltaUs, with its linked clip (as SettingsKey.applySpeed). */
    private static void shiftAfter(Project project, Track track, long fromUs, long deltaUs) {
        for (Clip c : track.clips) {
            // deltaUs may be negative, as for a ripple delete.
            if (c.startUs >= fromUs) {
                c.startUs += deltaUs;
                c.endUs += deltaUs;
                Clip partner = SettingsKey.findCounterpart(project, c);
                // A partner on the same track is left to the loop, which moves it only if it
                // starts at or after fromUs, so this branch does not move it again.
                if (partner != null && !track.clips.contains(partner)) {
                    partner.startUs += deltaUs;
                    partner.endUs += deltaUs;
                }
            }
        }
    }

    /** Removes [in, out) from every unlocked track and closes the gap. */
    private static void deleteRange(Project project, long in, long out) {
        // cut is the range's length, by which everything from out on moves back: in 2s and out 5s
        // give 3s.
        long cut = out - in;
        for (Track track : project.tracks) {
            // Locked tracks keep their clips and positions, so they are not pulled back by cut.
            if (track.locked) {
                continue;
            }
            List<Clip> kept = new ArrayList<>();
            // Iterates a copy and collects kept separately; the track's list is replaced only at
            // the end.
            for (Clip c : new ArrayList<>(track.clips)) {
                if (c.endUs <= in) {
                    kept.add(c);
                } else if (c.startUs >= out) {
                    c.startUs -= cut;
                    c.endUs -= cut;
                    kept.add(c);
                } else {
                    // A clip overlapping the range is replaced by its pieces outside it, and one
                    // wholly inside leaves nothing: with range 2s–5s, a 1s–7s clip gives 1s–2s and
                    // 5s–7s, the latter moved to 2s–4s.
                    if (c.startUs < in) {
                        Clip head = SettingsKey.cloneForSplit(c, c.startUs, in);
                        kept.add(head);
                    }
                    if (c.endUs > out) {
                        Clip tail = SettingsKey.cloneForSplit(c, out, c.endUs);
                        tail.startUs -= cut;
                        tail.endUs -= cut;
                        kept.add(tail);
                    }
                }
            }
            track.clips.clear();
            track.clips.addAll(kept);
        }
        // Both marks are cleared, since the marked span has been cut out.
        project.settings.inUs = null;
        project.settings.outUs = null;
    }
}
