/*
 * Runs one editor command on one clip, chosen by an integer code fixed at construction. invoke()
 * switches on that code: some cases edit the clip's audio settings, transform or keyframes; some
 * open a panel or dialog; some start a background thread; and case 9 builds a freeze-frame still
 * and splices it into the project. Audio edits copy AudioSettings before changing them and pass
 * that copy to applyAudioEdit, then reopen the audio panel. Each case returns KotlinUnit.INSTANCE,
 * and any Throwable is rethrown unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A command object that pairs an activity, a clip and an action code, so one class can serve as
 * the callback for many buttons. invoke() does the work and needs the activity's late-set fields,
 * such as timeline, project, history, gestures and preview, to be assigned for the cases that read
 * them.
 */
public final class ClipAction implements Action2 {
    /**
     * Picks the branch in invoke(). Codes 0 to 28 each have a case. Any other value, negative ones
     * included, falls to the default branch, which applies the flip effect.
     */
    public final int action;
    public final TimelineEditorActivity activity;
    public final Clip clip;

    /**
     * All four constructors store the same three fields and differ only in parameter order and
     * arity.
     */
    public ClipAction(TimelineEditorActivity timelineEditorActivity, Clip clip, int i) {
        this.action = i;
        Map empty = EffectChains.EMPTY;
        this.activity = timelineEditorActivity;
        this.clip = clip;
    }

    /**
     * Both paths through the switch assign clip and activity exactly once, as final fields
     * require. The default branch assigns them and returns early. Codes 27 and 28 break out and
     * assign them after the switch.
     */
    public ClipAction(Clip clip, TimelineEditorActivity timelineEditorActivity, int i) {
        this.action = i;
        switch (i) {
            case 27:
            case 28:
                ClipAnimator clipAnimator = ClipAnimator.INSTANCE;
                break;
            default:
                Map empty = EffectChains.EMPTY;
                this.clip = clip;
                this.activity = timelineEditorActivity;
                return;
        }
        this.clip = clip;
        this.activity = timelineEditorActivity;
    }

    /**
     * The boolean parameter only selects this overload and is not stored.
     */
    public ClipAction(Clip clip, TimelineEditorActivity timelineEditorActivity, int i, boolean flag) {
        this.action = i;
        this.clip = clip;
        this.activity = timelineEditorActivity;
    }

    /**
     * The flag is not stored here either. This overload differs from the previous one only in the
     * order of its first two parameters.
     */
    public ClipAction(TimelineEditorActivity timelineEditorActivity, Clip clip, int i, boolean flag) {
        this.action = i;
        this.activity = timelineEditorActivity;
        this.clip = clip;
    }

    @Override
    public final Object invoke() {
        try {
            Clip clip = this.clip;
            TimelineEditorActivity timelineEditorActivity = this.activity;
            final KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            switch (this.action) {
                case 0: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The snapshot is taken before the chain is cleared, so applyAudioEdit
                    // receives the pre-edit state under the "Clear audio effects" label.
                    AudioSettings copyOf = AudioSettings.copyOf(clip.audio);
                    clip.audio.effectChain = "";
                    TimelineEditorActivity.applyAudioEdit(clip, timelineEditorActivity, "Clear audio effects", copyOf);
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 1: {
                    Map empty = EffectChains.EMPTY;
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    AudioSettings copyOf = AudioSettings.copyOf(clip.audio);
                    // The old chain is read once and used for both the lookup and the rewrite. A
                    // current hum value of 0.5 counts as on and is set to 0.0. A value of 0.0, or
                    // a negative one, becomes 1.0.
                    String effectChain = clip.audio.effectChain;
                    // Toggles the hum filter on or off.
                    clip.audio.effectChain = EffectChains.setParam(effectChain, "hum", !(EffectChains.getParam(effectChain, "hum") > 0.0d) ? 1.0d : 0.0d);
                    TimelineEditorActivity.applyAudioEdit(clip, timelineEditorActivity, "De-hum", copyOf);
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 2: {
                    Map empty2 = EffectChains.EMPTY;
                    ExportSession exportSession = timelineEditorActivity.exportSession;
                    // No waveform is available when there is no export session or when the session
                    // has no cached waveform for this clip yet. Both cases lead to the "still
                    // reading" toast.
                    WaveData loadCached = exportSession != null ? exportSession.getCachedWaveform(clip) : null;
                    // Rejecting a peak at or below zero also keeps log10 away from 0, which would
                    // give minus infinity, and from negative input, which would give NaN.
                    if (loadCached == null || loadCached.peak <= 0.0f) {
                        Toast.makeText(timelineEditorActivity, "Still reading the audio — try again in a moment", Toast.LENGTH_SHORT).show();
                        return kotlinUnit;
                    }
                    AudioSettings copyOf = AudioSettings.copyOf(clip.audio);
                    // The gain is chosen so the peak lands at −1 dBFS: −1 − 20·log10(peak), kept
                    // within ±24 dB. For a peak of 0.5, 20·log10 is about −6.02, so the gain is
                    // about +5.02 dB. A peak of 0.01 would need +39 dB and is clamped to +24.
                    clip.audio.effectChain = EffectChains.setParam(clip.audio.effectChain, "gain", MathUtils2.clampDouble((-1.0d) - (20 * Math.log10(loadCached.peak)), -24.0d, 24.0d));
                    TimelineEditorActivity.applyAudioEdit(clip, timelineEditorActivity, "Normalize", copyOf);
                    Toast.makeText(timelineEditorActivity, "Normalized to −1 dB peak", Toast.LENGTH_SHORT).show();
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 3: {
                    Map empty3 = EffectChains.EMPTY;
                    ExportSession exportSession2 = timelineEditorActivity.exportSession;
                    WaveData loadCached2 = exportSession2 != null ? exportSession2.getCachedWaveform(clip) : null;
                    // Only rms is checked for this case. A peak of zero later gives minus infinity
                    // in the limiter test, which compares false and leaves the limiter unchanged.
                    if (loadCached2 == null || loadCached2.rms <= 0.0f) {
                        Toast.makeText(timelineEditorActivity, "Still reading the audio — try again in a moment", Toast.LENGTH_SHORT).show();
                        return kotlinUnit;
                    }
                    // The target is −14, with 3 dB added to the measured RMS level before
                    // subtracting. For an rms of 0.1, 20·log10 is −20, plus 3 gives −17, so the
                    // gain is +3 dB. The result is clamped to ±24 like the normalize case.
                    double clamp = MathUtils2.clampDouble((-14.0d) - ((Math.log10(loadCached2.rms) * 20) + 3), -24.0d, 24.0d);
                    AudioSettings copyOf = AudioSettings.copyOf(clip.audio);
                    clip.audio.effectChain = EffectChains.setParam(clip.audio.effectChain, "gain", clamp);
                    // Predicts the post-gain peak. With a peak of 0.8, about −1.94 dB, and a +3 dB
                    // gain, the result is about +1.06 dB, which is above −1, so the limiter is
                    // switched on. This branch only turns the limiter on and never clears it.
                    if ((Math.log10(loadCached2.peak) * 20) + clamp > -1.0d) {
                        clip.audio.limiter = true;
                    }
                    // The copy was taken before both the gain and the limiter changes, so one
                    // history step covers both.
                    TimelineEditorActivity.applyAudioEdit(clip, timelineEditorActivity, "Match loudness", copyOf);
                    Toast.makeText(timelineEditorActivity, "Matched to about −14 LUFS", Toast.LENGTH_SHORT).show();
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 4: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    AudioSettings copyOf = AudioSettings.copyOf(clip.audio);
                    // Keeps the old settings object so its volume and linked id can be read after
                    // clip.audio is replaced.
                    AudioSettings audio = clip.audio;
                    // Only volume and the linked clip carry over. Every other field takes the constructor's
                    // zero, false or null.
                    clip.audio = new AudioSettings(audio.volume, audio.linkedId, 0.0f, 0.0f, 0.0f, false, 0.0f, false, null, 4078);
                    // Receives the copy made before the replacement, so the step can restore the
                    // full previous settings, not just the two fields carried over.
                    TimelineEditorActivity.applyAudioEdit(clip, timelineEditorActivity, "Reset audio FX", copyOf);
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 5: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    ClipAnimator clipAnimator = ClipAnimator.INSTANCE;
                    // Cases 5 and 19 both open the Animate panel the same way.
                    timelineEditorActivity.showPanel("Animate", new ClipPanelSection(timelineEditorActivity, clip, 9));
                    return kotlinUnit;
                }
                case 6: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    timelineEditorActivity.showAudioPanel(clip);
                    return kotlinUnit;
                }
                case 7: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Case 26 opens this same Speed panel after toggling reverse.
                    timelineEditorActivity.showPanel("Speed", new ClipPanelSection(timelineEditorActivity, clip, 4, false));
                    return kotlinUnit;
                }
                case 8: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Toggles reverse, then shows the Edit panel. Case 26 toggles the same way but
                    // shows the Speed panel instead.
                    timelineEditorActivity.toggleReversed(clip);
                    timelineEditorActivity.showPanel("Edit", new EditorPanelRenderer(timelineEditorActivity, 0));
                    return kotlinUnit;
                }
                case 9: {
                    // Builds a three-second still of the frame under the playhead and inserts it
                    // with one undo step. The playhead must lie strictly inside the clip. The
                    // bitmap is decoded and written as a JPEG before any project change.
                    TimelineView timelineView = timelineEditorActivity.timeline;
                    if (timelineView == null) {
                        // An unset timeline ends the action. Intrinsics.f gets the field name, and if it
                        // returns, throw null raises a NullPointerException. The same pattern
                        // guards each required field below.
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    long playheadUs = timelineView.getPlayheadUs();
                    // The playhead must be more than 1000 µs, which is 1 ms, inside both ends. For
                    // a clip from 0 to 5,000,000 µs, a playhead at 500 µs gets the toast, and one
                    // at 2,000,000 µs proceeds.
                    if (playheadUs > clip.startUs + 1000L && playheadUs < clip.endUs - 1000L) {
                        SourceRef sourceRef = clip.source;
                        // A clip with no source returns without a toast and changes nothing.
                        if (sourceRef != null) {
                            timelineEditorActivity.pausePlayback();
                            Project project = timelineEditorActivity.project;
                            if (project == null) {
                                Intrinsics.throwUninitialized("project");
                                throw null;
                            }
                            ProjectCanvas canvas2 = project.canvas;
                            // The decode size is never below 1080 on its longest side. A 1920×1080
                            // canvas gives 1920. A 720×720 canvas gives 1080.
                            int maxSide = Math.max(canvas2.width, Math.max(canvas2.height, 1080));
                            MediaProvider sourceFileAccessor = new MediaProvider(timelineEditorActivity, maxSide, 2);
                            Object decoded;
                            // Any throwable from decoding, including an Error, is kept as a
                            // Failure so that release() below still runs. A failure is then
                            // treated like a null frame.
                            try {
                                decoded = sourceFileAccessor.frameAt(sourceRef, clip.sourceTimeAt(playheadUs));
                            } catch (Throwable th) {
                                decoded = new Failure(th);
                            }
                            Bitmap bitmap = (Bitmap) (decoded instanceof Failure ? null : decoded);
                            // Released before the result is checked, so the provider is freed
                            // whether or not a frame came back.
                            sourceFileAccessor.release();
                            if (bitmap == null) {
                                Toast.makeText(timelineEditorActivity, "Couldn't read that frame", Toast.LENGTH_SHORT).show();
                            } else {
                                String fileName = Registry.concat(System.currentTimeMillis(), "freeze_", ".jpg");
                                File mediaDir = new File(timelineEditorActivity.getFilesDir(), "editor_media");
                                // The return value is not checked. If the directory still can't be
                                // created, the FileOutputStream below throws, and that surfaces
                                // through the outer catch.
                                mediaDir.mkdirs();
                                File frameFile = new File(mediaDir, fileName);
                                FileOutputStream stream = new FileOutputStream(frameFile);
                                try {
                                    // JPEG at quality 92. If compress throws, closeFinally closes
                                    // the stream with the original throwable, which is then
                                    // rethrown. On success, the close below is the only close.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
                                } catch (Throwable th) {
                                    CloseUtils.closeFinally(stream, th);
                                    throw th;
                                }
                                stream.close();
                                Uri uri = Uri.fromFile(frameFile);
                                String randomId = HashUtils.randomId(8, "c_");
                                // The still's source points to the saved file's URI and is sized
                                // from the decoded bitmap, not from the canvas.
                                SourceRef sourceRef2 = new SourceRef(uri.toString(), MediaKind2.IMAGE, bitmap.getWidth(), bitmap.getHeight(), 0L, "Freeze", 48);
                                // 3,000,000 µs is the three seconds the closing toast promises.
                                long freezeEndUs = playheadUs + 3000000L;
                                OffsetSettings offsetSettings = clip.transform;
                                // The still starts from the clip's transform, with its crop passed
                                // through CropRect.copy.
                                OffsetSettings transform = OffsetSettings.copy(offsetSettings, CropRect.copy(offsetSettings.crop), 0, 191);
                                // Each effect is rebuilt with a fresh id and new HashMap copies of
                                // its parameter maps, so editing a parameter on the still does not
                                // write into the original clip's maps.
                                ArrayList<Effect> copiedEffects = new ArrayList<>(ListUtils.sizeHint(clip.effects, 10));
                                for (Effect effect : clip.effects) {
                                    copiedEffects.add(new Effect(HashUtils.randomId(8, "e_"), effect.type, new HashMap<>(effect.params), new HashMap<>(effect.stringParams), effect.enabled, effect.renderOrder, effect.startUs, effect.endUs, new ArrayList<>()));
                                }
                                // The new PHOTO clip spans from the playhead to three seconds
                                // later and takes the source clip's opacity and blend.
                                Clip clip2 = new Clip(randomId, ElementType.PHOTO, sourceRef2, 0L, 0L, playheadUs, freezeEndUs, 0.0f, false, transform, clip.opacity, clip.blend, new ArrayList<>(copiedEffects), 67085208);
                                EditHistory editHistory = timelineEditorActivity.history;
                                if (editHistory == null) {
                                    Intrinsics.throwUninitialized("history");
                                    throw null;
                                }
                                Project project2 = timelineEditorActivity.project;
                                if (project2 == null) {
                                    Intrinsics.throwUninitialized("project");
                                    throw null;
                                }
                                // The splice itself happens inside task.invoke(). The before-JSON
                                // must be taken first and the after-snapshot second; swapping them
                                // would store two identical states and leave nothing to undo.
                                TimelineTask3 task = new TimelineTask3(timelineEditorActivity, clip, playheadUs, clip2);
                                String before = ProjectJson.projectToJson(project2).toString();
                                task.invoke();
                                String after = ProjectSnapshots.capture(project2);
                                editHistory.pushSnapshot(new HistoryEntry("Freeze frame", before, after));
                                TimelineView timelineView2 = timelineEditorActivity.timeline;
                                if (timelineView2 == null) {
                                    Intrinsics.throwUninitialized("timeline");
                                    throw null;
                                }
                                // The new still is selected in both the timeline and the gesture
                                // overlay so they agree on which clip is selected.
                                timelineView2.setSelectedClipId(randomId);
                                TimelineOverlayView timelineOverlayView = timelineEditorActivity.gestures;
                                if (timelineOverlayView == null) {
                                    Intrinsics.throwUninitialized("gestures");
                                    throw null;
                                }
                                timelineOverlayView.setSelectedClipId(randomId);
                                // Playback and the effects panel may be absent and are skipped
                                // when null. audioPreview, preview and timeline are required and
                                // throw when unset.
                                PlaybackController playback = timelineEditorActivity.playback;
                                if (playback != null) {
                                    playback.refresh();
                                }
                                AudioPreview audioPreview = timelineEditorActivity.audioPreview;
                                if (audioPreview == null) {
                                    Intrinsics.throwUninitialized("audioPreview");
                                    throw null;
                                }
                                audioPreview.reload();
                                TimelinePreviewView timelinePreviewView = timelineEditorActivity.preview;
                                if (timelinePreviewView == null) {
                                    Intrinsics.throwUninitialized("preview");
                                    throw null;
                                }
                                timelinePreviewView.invalidatePreview();
                                View timelineAsView = timelineEditorActivity.timeline;
                                if (timelineAsView == null) {
                                    Intrinsics.throwUninitialized("timeline");
                                    throw null;
                                }
                                timelineAsView.invalidate();
                                TimelineRefresher timelineRefresher = timelineEditorActivity.effectsPanel;
                                if (timelineRefresher != null) {
                                    timelineRefresher.refresh();
                                }
                                // Runs after every view has been refreshed, as the last step
                                // before the toast.
                                timelineEditorActivity.onClipsChanged();
                                Toast.makeText(timelineEditorActivity, "Frozen for 3 s — trim the still to change how long it holds", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(timelineEditorActivity, "Move the playhead inside the clip first", Toast.LENGTH_SHORT).show();
                    }
                    return kotlinUnit;
                }
                case 10: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    timelineEditorActivity.selectChromaKey(clip);
                    return kotlinUnit;
                }
                case 11: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    OffsetSettings offsetSettings2 = clip.transform;
                    // copyWith is built from the current transform and becomes the before-state
                    // handed to history.record.
                    OffsetSettings copyWith = OffsetSettings.copy(offsetSettings2, CropRect.copy(offsetSettings2.crop), 0, 191);
                    // Adds a quarter turn and wraps at 360: 0 becomes 90, and 270 becomes 0.
                    OffsetSettings copyWith2 = OffsetSettings.copy(copyWith, null, (copyWith.orientation + 90) % 360, 127);
                    EditHistory editHistory = timelineEditorActivity.history;
                    if (editHistory == null) {
                        Intrinsics.throwUninitialized("history");
                        throw null;
                    }
                    // This case hands the rotated transform only to history.record and does not
                    // assign clip.transform itself.
                    editHistory.record(new UndoableEdit(clip.id, copyWith, copyWith2, "Rotate 90°"));
                    PlaybackController playback = timelineEditorActivity.playback;
                    if (playback != null) {
                        playback.refresh();
                    }
                    TimelinePreviewView timelinePreviewView = timelineEditorActivity.preview;
                    if (timelinePreviewView == null) {
                        Intrinsics.throwUninitialized("preview");
                        throw null;
                    }
                    timelinePreviewView.invalidatePreview();
                    View gesturesView = timelineEditorActivity.gestures;
                    if (gesturesView == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    gesturesView.invalidate();
                    View timelineView3 = timelineEditorActivity.timeline;
                    if (timelineView3 == null) {
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    timelineView3.invalidate();
                    TimelineRefresher timelineRefresher = timelineEditorActivity.effectsPanel;
                    if (timelineRefresher != null) {
                        timelineRefresher.refresh();
                    }
                    int rotation = copyWith2.orientation;
                    // Back at 0° the message reads "Back to the original". Otherwise it includes
                    // the new angle.
                    String message = rotation == 0 ? "Back to the original" : Registry.concat(rotation, "Rotated ", "°");
                    SourceRef sourceRef3 = clip.source;
                    String orientation = null;
                    if (sourceRef3 != null) {
                        int naturalWidth = sourceRef3.naturalWidth;
                        int naturalHeight = sourceRef3.naturalHeight;
                        // Orientation comes from the source's natural size, not from the clip's
                        // crop or canvas. When either dimension is zero or less, orientation stays
                        // null and the toast gets no suffix.
                        if (naturalWidth > 0 && naturalHeight > 0) {
                            if (naturalWidth == naturalHeight) {
                                orientation = "Square";
                            } else if (naturalHeight > naturalWidth) {
                                orientation = "Portrait";
                            } else {
                                orientation = "Landscape";
                            }
                        }
                        // A quarter turn swaps portrait and landscape.
                        if (orientation != null && rotation % 180 != 0 && !orientation.equals("Square")) {
                            if (orientation.equals("Portrait")) {
                                orientation = "Landscape";
                            } else {
                                orientation = "Portrait";
                            }
                        }
                    }
                    Toast.makeText(timelineEditorActivity, message.concat(orientation != null ? " · now ".concat(orientation) : ""), Toast.LENGTH_SHORT).show();
                    timelineEditorActivity.showPanel("Edit", new EditorPanelRenderer(timelineEditorActivity, 0));
                    return kotlinUnit;
                }
                case 12: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    timelineEditorActivity.showPanel("Effects", new ClipPanelSection(timelineEditorActivity, clip, 0, false));
                    return kotlinUnit;
                }
                case 13: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Builds a template clip, never placed on the timeline, that holds a copy of
                    // this clip's effects, masks, animation and look. Storing it as selectedClip
                    // is what the paste command (case 14) has available to read.
                    Clip clip3 = new Clip("fxclip", clip.kind, null, 0L, 0L, 0L, 0L, 0.0f, false, null, 0.0f, null, null, 67108860);
                    for (Effect effect : clip.effects) {
                        // Each copied effect gets a new id and its own parameter maps, so pasting
                        // it more than once doesn't share maps with the source.
                        Effect copy = new Effect(HashUtils.randomId(8, "e_"), effect.type, new HashMap<>(effect.params), new HashMap<>(effect.stringParams), effect.enabled, effect.renderOrder, effect.startUs, effect.endUs, 256);
                        clip3.effects.add(copy);
                    }
                    for (MaskLayer maskLayer : clip.masks) {
                        clip3.masks.add(new MaskLayer(HashUtils.randomId(8, "m_"), maskLayer.type, new HashMap<>(maskLayer.params)));
                    }
                    clip3.animation = ClipAnimation.copyOf(clip.animation);
                    clip3.opacity = clip.opacity;
                    clip3.blend = clip.blend;
                    clip3.speed = clip.speed;
                    // The transform is assigned by reference, unlike effects and masks, which are
                    // rebuilt element by element.
                    clip3.transform = clip.transform;
                    timelineEditorActivity.selectedClip = clip3;
                    // The count is the number of effects and can be 0. "+ mask" appears for any
                    // non-empty mask list, whatever its size.
                    Toast.makeText(timelineEditorActivity, "Copied " + clip.effects.size() + " effects" + (!clip.masks.isEmpty() ? " + mask" : "") + " — Paste FX on another clip", Toast.LENGTH_SHORT).show();
                    return kotlinUnit;
                }
                case 14: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Pastes onto a one-element list holding just this clip.
                    timelineEditorActivity.pasteFxOntoClips(ListUtils.listOf(clip));
                    return kotlinUnit;
                }
                case 15: {
                    String clipId = clip.id;
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    List emptyList = EmptyList.INSTANCE;
                    TimelineOverlayView timelineOverlayView3 = timelineEditorActivity.gestures;
                    if (timelineOverlayView3 == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    // The overlay's callback supplies the clip's source size when it is set and
                    // returns non-null. Otherwise the project canvas width and height are used.
                    // For example, a missing callback on a 1080×1920 project gives (1080, 1920).
                    ResultCallback9 sourceSize = timelineOverlayView3.getSourceSize();
                    Pair2 pair2;
                    if (sourceSize == null || (pair2 = (Pair2) sourceSize.invoke(clip)) == null) {
                        Project project2 = timelineEditorActivity.project;
                        if (project2 == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        Integer width = project2.canvas.width;
                        Project project3 = timelineEditorActivity.project;
                        if (project3 == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        Integer height = project3.canvas.height;
                        pair2 = new Pair2(width, height);
                    }
                    TimelineView timelineView4 = timelineEditorActivity.timeline;
                    if (timelineView4 == null) {
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    // Selecting the clip in both views before opening the panel keeps the layout
                    // panel and the on-screen handles on the same clip.
                    timelineView4.setSelectedClipId(clipId);
                    TimelineOverlayView timelineOverlayView4 = timelineEditorActivity.gestures;
                    if (timelineOverlayView4 == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    timelineOverlayView4.setSelectedClipId(clipId);
                    timelineEditorActivity.showPanel("Layout", new CropPanelBuilder(timelineEditorActivity, clip, pair2, 1));
                    return kotlinUnit;
                }
                case 16: {
                    String clipId = clip.id;
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    List emptyList2 = EmptyList.INSTANCE;
                    TimelineOverlayView timelineOverlayView5 = timelineEditorActivity.gestures;
                    if (timelineOverlayView5 == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    // Uses the same source-size fallback as the layout case above.
                    ResultCallback9 sourceSize = timelineOverlayView5.getSourceSize();
                    Pair2 pair22;
                    if (sourceSize == null || (pair22 = (Pair2) sourceSize.invoke(clip)) == null) {
                        Project project3 = timelineEditorActivity.project;
                        if (project3 == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        Integer width = project3.canvas.width;
                        Project project4 = timelineEditorActivity.project;
                        if (project4 == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        Integer height = project4.canvas.height;
                        pair22 = new Pair2(width, height);
                    }
                    TimelineView timelineView5 = timelineEditorActivity.timeline;
                    if (timelineView5 == null) {
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    timelineView5.setSelectedClipId(clipId);
                    TimelineOverlayView timelineOverlayView6 = timelineEditorActivity.gestures;
                    if (timelineOverlayView6 == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    timelineOverlayView6.setSelectedClipId(clipId);
                    TimelineOverlayView timelineOverlayView7 = timelineEditorActivity.gestures;
                    if (timelineOverlayView7 == null) {
                        Intrinsics.throwUninitialized("gestures");
                        throw null;
                    }
                    // Crop mode is switched on before the panel opens. The TimelineActionHandler
                    // built with code 21 is attached to the object showPanel returns.
                    timelineOverlayView7.setCropMode(true);
                    timelineEditorActivity.showPanel("Crop", new CropPanelBuilder(timelineEditorActivity, clip, pair22, 0)).b = new TimelineActionHandler(timelineEditorActivity, 21);
                    return kotlinUnit;
                }
                case 17: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    String clipId = clip.id;
                    ContextThemeWrapper themeWrapper = timelineEditorActivity.getThemeWrapper();
                    ConfirmDialog dialog = new ConfirmDialog(themeWrapper).setTitle("Unlink audio from video?");
                    dialog.params.message = "They currently move, trim, split and delete together. After unlinking you can edit each on its own. You can undo this.";
                    dialog.setNegativeButton("Keep linked", null);
                    // The listener gets the clip's id string rather than the Clip object.
                    dialog.setPositiveButton("Unlink", new ActionClickListener2(12, timelineEditorActivity, clipId));
                    dialog.show();
                    return kotlinUnit;
                }
                case 18: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    timelineEditorActivity.selectChromaKey(clip);
                    return kotlinUnit;
                }
                case 19: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    ClipAnimator clipAnimator = ClipAnimator.INSTANCE;
                    timelineEditorActivity.showPanel("Animate", new ClipPanelSection(timelineEditorActivity, clip, 9));
                    return kotlinUnit;
                }
                case 20: {
                    // Any open bottom sheet is disposed first, so it does not stay on screen over
                    // the progress view.
                    BottomPanelDialog disposable3 = timelineEditorActivity.activeSheet;
                    if (disposable3 != null) {
                        disposable3.dispose();
                    }
                    timelineEditorActivity.pausePlayback();
                    timelineEditorActivity.showProgress("Steadying the shot…", true);
                    Project project4 = timelineEditorActivity.project;
                    if (project4 == null) {
                        Intrinsics.throwUninitialized("project");
                        throw null;
                    }
                    // The project snapshot is captured on this thread before the worker starts, so
                    // it reflects the project as it stood when the command ran.
                    new Thread(new EditorTask(timelineEditorActivity, clip, ProjectSnapshots.capture(project4))).start();
                    return kotlinUnit;
                }
                case 21: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    if (clip != null && clip.kind == ElementType.VIDEO) {
                        // Premium status is a boolean in the "editor_cloud" preferences, opened
                        // with mode 0 (MODE_PRIVATE). A missing key reads as false, so the dialog
                        // is shown.
                        if (!timelineEditorActivity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false)) {
                            Toast.makeText(timelineEditorActivity, "Scene detection is a Premium tool", Toast.LENGTH_SHORT).show();
                            PremiumDialogs.showPremiumDialog(timelineEditorActivity, null);
                            return kotlinUnit;
                        }
                        timelineEditorActivity.pausePlayback();
                        timelineEditorActivity.showProgress("Watching for cuts…", true);
                        // Only video clips reach this point. Any other kind, or a null clip, gets
                        // the "Select a video clip first" toast.
                        new Thread(new BackgroundTask(21, clip, timelineEditorActivity)).start();
                        return kotlinUnit;
                    }
                    Toast.makeText(timelineEditorActivity, "Select a video clip first", Toast.LENGTH_SHORT).show();
                    return kotlinUnit;
                }
                case 22: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    if (clip == null) {
                        Toast.makeText(timelineEditorActivity, "Select a photo or video first", Toast.LENGTH_SHORT).show();
                        return kotlinUnit;
                    } else {
                        // Any non-null clip passes, whatever its kind. Only the premium flag gates
                        // this tool.
                        if (!timelineEditorActivity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false)) {
                            Toast.makeText(timelineEditorActivity, "Auto-reframe is a Premium tool", Toast.LENGTH_SHORT).show();
                            PremiumDialogs.showPremiumDialog(timelineEditorActivity, null);
                            return kotlinUnit;
                        }
                        timelineEditorActivity.pausePlayback();
                        timelineEditorActivity.showProgress("Following the subject…", true);
                        Project project5 = timelineEditorActivity.project;
                        if (project5 == null) {
                            Intrinsics.throwUninitialized("project");
                            throw null;
                        }
                        // Same pattern as case 20: pause, show progress, capture a snapshot, then
                        // run the work on a new thread.
                        new Thread(new EditorTask(clip, timelineEditorActivity, ProjectSnapshots.capture(project5))).start();
                        return kotlinUnit;
                    }
                }
                case 23: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    if (clip != null) {
                        // Cut-out and face blur pass a single tuning value and have no premium
                        // check here.
                        Map singletonMap = Collections.singletonMap("feather", 0.3f);
                        timelineEditorActivity.applyAiTool(clip, "ai.cutout", "Background cut-out", singletonMap);
                    } else {
                        Toast.makeText(timelineEditorActivity, "Select a photo or video first", Toast.LENGTH_SHORT).show();
                    }
                    return kotlinUnit;
                }
                case 24: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    if (clip != null) {
                        Map singletonMap2 = Collections.singletonMap("amount", 0.5f);
                        timelineEditorActivity.applyAiTool(clip, "fx.faceblur", "Face blur", singletonMap2);
                    } else {
                        Toast.makeText(timelineEditorActivity, "Select a photo or video first", Toast.LENGTH_SHORT).show();
                    }
                    return kotlinUnit;
                }
                case 25: {
                    TimelineView timelineView6 = timelineEditorActivity.timeline;
                    if (timelineView6 == null) {
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    // Moves the playhead to the clip's start and selects it in the timeline only.
                    // The gesture overlay's selection is not updated here.
                    timelineView6.setPlayheadUs(clip.startUs);
                    TimelineView timelineView7 = timelineEditorActivity.timeline;
                    if (timelineView7 == null) {
                        Intrinsics.throwUninitialized("timeline");
                        throw null;
                    }
                    timelineView7.setSelectedClipId(clip.id);
                    return kotlinUnit;
                }
                case 26: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    timelineEditorActivity.toggleReversed(clip);
                    timelineEditorActivity.showPanel("Speed", new ClipPanelSection(timelineEditorActivity, clip, 4, false));
                    return kotlinUnit;
                }
                case 27: {
                    ClipAnimator clipAnimator2 = ClipAnimator.INSTANCE;
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The tracks are copied before the interpolation change, so commitKeyframes
                    // can record the before-state against the eased result.
                    ArrayList copyTracks = ClipAnimator.copyTracks(clip);
                    ClipAnimator.setInterpolation(clip, Easing.LINEAR);
                    TimelineEditorActivity.commitKeyframes(timelineEditorActivity, clip, clipAnimator2, copyTracks, "Linear keys");
                    return kotlinUnit;
                }
                case 28: {
                    ClipAnimator clipAnimator3 = ClipAnimator.INSTANCE;
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    ArrayList copyTracks2 = ClipAnimator.copyTracks(clip);
                    // Same as case 27, except it applies EASE_IN_OUT and uses the "Eased keys"
                    // label.
                    ClipAnimator.setInterpolation(clip, Easing.EASE_IN_OUT);
                    TimelineEditorActivity.commitKeyframes(timelineEditorActivity, clip, clipAnimator3, copyTracks2, "Eased keys");
                    return kotlinUnit;
                }
                default: {
                    int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The fallback for every code not listed above.
                    timelineEditorActivity.applyClipEffect(clip, "Flip", new ActionMapper(7));
                    return kotlinUnit;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as-is. RuntimeExceptions and Errors
            // pass through unchanged. sneakyThrow never returns; the throw keyword is there only
            // to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the file output without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it checks nothing, and the original throwable,
        // such as an IOException from the JPEG write, propagates without being wrapped.
        throw (T) thrown;
    }
}
