package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.BackendRule;
import unnamed.Clip;
import unnamed.CurveEditor;
import unnamed.Curves;
import unnamed.Easing;
import unnamed.ElementType;
import unnamed.Keyframe;
import unnamed.KeyframeTrack;
import unnamed.PhotoAdjuster;
import unnamed.SavedMedia;
import unnamed.ShareHelper;
import unnamed.Track;
import unnamed.TrimTimelineView;
import unnamed.ValueSlider;

@RunWith(RobolectricTestRunner.class)
public class TimelineEditorPanelsTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The editor's toolbar opens the first commit's panels: Edit splits a video clip, the Add
     * panel's graphics row adds a shape, the Text sheet colours a text clip, the AI panel's
     * "Speak it" makes a voice-over clip, and a drag of the Audio panel's Volume row sets the
     * clip's volume as one undo step.
     */
    @Test
    public void toolbarPanelsWorkOnClips() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        View root = a.getWindow().getDecorView();
        Track videoTrack = a.project.tracks.get(0);
        Clip video = videoTrack.clips.get(0);

        // Edit: split the video clip at the playhead.
        a.timeline.setSelectedClipId(video.id);
        a.setPlayhead(2_000_000L);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Split").getParent()).performClick();
        assertEquals(2, videoTrack.clips.size());

        // Add ▸ Graphics ▸ Rectangle: a shape clip.
        EditorMedia.withText(root, "Add").performClick();
        ((View) EditorMedia.withText(sheet(a), "Rectangle").getParent()).performClick();
        assertEquals("rect", clipOf(a, ElementType.SHAPE).shape.kind);
        // The new shape is selected; nothing was copied, so the video's Edit panel offers no Paste FX.
        assertEquals(clipOf(a, ElementType.SHAPE).id, a.timeline.getSelectedClipId());
        a.timeline.setSelectedClipId(video.id);
        EditorMedia.withText(root, "Edit").performClick();
        assertNull(EditorMedia.withText(sheet(a), "Paste FX"));

        // Text: the words, then the style sheet; a colour chip colours the text.
        a.timeline.setSelectedClipId(null);
        EditorMedia.withText(root, "Text").performClick();
        ViewGroupFinder.first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class)
                .setText("Hello");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditorMedia.withText(sheet(a), "FF2D91").performClick();
        Clip text = clipOf(a, ElementType.TEXT);
        assertEquals("Hello", text.text.text);
        assertEquals("FF2D91", text.text.colorHex);

        // AI ▸ Speak it: the words become a voice-over clip.
        EditorMedia.withText(root, "AI").performClick();
        ViewGroupFinder.first(sheet(a), EditText.class).setText("Welcome to the show");
        ((View) EditorMedia.withText(sheet(a), "Speak it").getParent()).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        boolean voiceOver = false;
        for (Object t : a.project.tracks) {
            for (Object c : ((Track) t).clips) {
                voiceOver |= "voice".equals(((Clip) c).meta.get("role"));
            }
        }
        assertTrue(voiceOver);

        // Audio FX on the video: one drag of the Volume row sets the clip's volume and is one undo step.
        a.timeline.setSelectedClipId(video.id);
        EditorMedia.withText(root, "Audio FX").performClick();
        View volumeLabel = EditorMedia.withText(sheet(a), "Volume  100%");
        ViewGroup volumeRow = (ViewGroup) volumeLabel.getParent();
        int steps = a.history.steps.size();
        drag(volumeRow.getChildAt(volumeRow.indexOfChild(volumeLabel) + 1));
        assertEquals(1.35f, video.audio.volume, 0.001f);
        assertEquals(steps + 1, a.history.steps.size());
    }

    /** Edit ▸ Copy FX on one clip, then Audio FX on another: Paste FX there gives it the first clip's key. */
    @Test
    public void pasteFxGivesCopiedEffectsAfterAudioPanel() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        View root = a.getWindow().getDecorView();
        Track track = a.project.tracks.get(0);
        Clip first = track.clips.get(0);
        a.timeline.setSelectedClipId(first.id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        Clip second = track.clips.get(1);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Chroma key").getParent()).performClick();
        ((ViewGroup) EditorMedia.withText(sheet(a), "Blue").getParent()).getChildAt(0).performClick();
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy FX").getParent()).performClick();
        a.timeline.setSelectedClipId(second.id);
        EditorMedia.withText(root, "Audio FX").performClick();
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Paste FX").getParent()).performClick();
        assertNotNull(TimelineEditorActivity.findChromaKeyEffect(second));
    }

    /** Effects ▸ Mask ▸ Circle, then Invert: Undo takes back the invert, not the mask. */
    @Test
    public void maskInvertIsOneUndoStep() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setSelectedClipId(clipOf(a, ElementType.VIDEO).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Effects").performClick();
        EditorMedia.withText(sheet(a), "Circle").performClick();
        ((View) EditorMedia.withText(sheet(a), "Invert").getParent()).performClick();
        EditorMedia.withText(a.getWindow().getDecorView(), "Undo").performClick();
        assertEquals("Undid Invert mask", ShadowToast.getTextOfLatestToast());
    }

    /** The editor on a 1 s video, holding its clip ▸ Adjust ▸ card. */
    private TimelineEditorActivity openAdjustCard(String card) throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Clip video = a.project.tracks.get(0).clips.get(0);
        a.timeline.setSelectedClipId(video.id);
        a.timeline.onClipLongPress.invoke(video);
        ((View) EditorMedia.withText(sheet(a), "Adjust").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) EditorMedia.withText(sheet(a), card).getParent()).performClick();
        return a;
    }

    /** Holding a clip ▸ Adjust ▸ Graphs: a drag on the curve changes the clip's curve and is one undo step. */
    @Test
    public void curveDragIsOneUndoStep() throws Exception {
        TimelineEditorActivity a = openAdjustCard("Graphs  ");
        Clip video = a.project.tracks.get(0).clips.get(0);
        CurveEditor curve = ViewGroupFinder.first(sheet(a), CurveEditor.class);
        int steps = a.history.steps.size();
        drag(curve);
        String points = TimelineEditorActivity.getOrCreateAdjustColor(video).stringParams.get("curve.rgb");
        assertNotNull(points);
        assertTrue(!PhotoAdjuster.isIdentityCurve(points));
        assertEquals(steps + 1, a.history.steps.size());
    }

    /** Holding a clip ▸ Adjust ▸ Contrast: a drag sets the contrast and the panel stays on Contrast. */
    @Test
    public void adjustDragStaysOnItsCard() throws Exception {
        TimelineEditorActivity a = openAdjustCard("Contrast  ");
        Clip video = a.project.tracks.get(0).clips.get(0);
        drag(ViewGroupFinder.first(sheet(a), ValueSlider.class));
        assertTrue(((Number) TimelineEditorActivity.getOrCreateAdjustColor(video).params.get("contrast")).floatValue() > 0f);
        ValueSlider slider = ViewGroupFinder.first(sheet(a), ValueSlider.class);
        ViewGroup column = (ViewGroup) slider.getParent();
        String label = ((TextView) column.getChildAt(column.indexOfChild(slider) - 1)).getText().toString();
        assertTrue(label, label.startsWith("Contrast"));
    }

    /** Add ▸ Resources: the Photos chip lists the photos saved from posts, the Audio chip the music catalog's tracks. */
    @Test
    public void resourcesPhotosAndAudioTabsList() throws Exception {
        backend.signIn("alice");
        backend.store().addMusic("Sunrise", "Amani", "Chill", 65, new byte[4096]);
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Files.write(new File(ShareHelper.getFromPostsDir(a), "p1.jpg").toPath(), new byte[64]);
        ArrayList<SavedMedia> saved = new ArrayList<>();
        saved.add(new SavedMedia("s1", "photo", "p1.jpg", null, "bob", 7, "post", "Lake at dusk", 0L, 0, 0, 0, 64L));
        ShareHelper.typeTwo.saveIndex(a, saved);
        EditorMedia.withText(a.getWindow().getDecorView(), "Add").performClick();
        ((View) EditorMedia.withText(sheet(a), "Resources").getParent()).performClick();
        EditorMedia.withText(sheet(a), "Photos").performClick();
        assertNotNull(EditorMedia.withText(sheet(a), "\u201CLake at dusk\u201D"));
        EditorMedia.withText(sheet(a), "Audio").performClick();
        backend.await(() -> EditorMedia.withText(sheet(a), "Sunrise") != null);
    }

    /** Edit ▸ Speed: a ramp chip puts the preset's curve on the clip, as one undo step named after the ramp. */
    @Test
    public void speedRampChipIsOneUndoStep() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Clip video = a.project.tracks.get(0).clips.get(0);
        a.timeline.setSelectedClipId(video.id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Speed").getParent()).performClick();
        EditorMedia.withText(sheet(a), "Hero").performClick();
        assertEquals(Curves.PRESETS.get(1).points, video.ramp);
        assertEquals("Ramp Hero", a.history.undo());
    }

    /** Edit ▸ Speed ▸ 2× on the first of two clips: it gets shorter and the clip after it moves up. */
    @Test
    public void speedChipMovesNextClipUp() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Track track = a.project.tracks.get(0);
        a.timeline.setSelectedClipId(track.clips.get(0).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Speed").getParent()).performClick();
        EditorMedia.withText(sheet(a), "2×").performClick();
        assertEquals(500_000L, track.clips.get(0).endUs);
        assertEquals(500_000L, track.clips.get(1).startUs);
    }

    /** Edit ▸ Rotate on a landscape video: the toast and the Rotate button then say it is portrait. */
    @Test
    public void rotateQuarterTurnSaysPortrait() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setSelectedClipId(a.project.tracks.get(0).clips.get(0).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Rotate · Landscape").getParent()).performClick();
        assertEquals("Rotated 90° · now Portrait", ShadowToast.getTextOfLatestToast());
        assertNotNull(EditorMedia.withText(sheet(a), "Rotate · Portrait"));
    }

    /** Edit ▸ Delete on a video with sound takes its linked audio clip off with it; with Ripple on, the next video's sound moves up with it. */
    @Test
    public void deleteTakesLinkedAudio() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend, withSound("a.mp4"));
        View root = a.getWindow().getDecorView();
        a.setPlayhead(1_000_000L);
        EditorMedia.withText(root, "Add").performClick();
        ((View) EditorMedia.withText(((android.app.Dialog) a.exportDialog).getWindow().getDecorView(), "Video").getParent()).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(withSound("b.mp4")));
        backend.await(() -> a.project.getDurationUs() == 2_000_000L);
        a.timeline.setSelectedClipId(clipOf(a, ElementType.VIDEO).id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Ripple").getParent()).performClick();
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Delete").getParent()).performClick();
        assertEquals(2, a.project.tracks.stream().mapToInt(t -> t.clips.size()).sum());
        assertEquals(1_000_000L, a.project.getDurationUs());
    }

    /** Edit ▸ Copy on a video with sound copies its linked audio clip too, linked to the copy (one Undo takes both off); Split keeps the later pieces linked. */
    @Test
    public void copyAndSplitKeepLinkedAudio() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend, withSound("a.mp4"));
        View root = a.getWindow().getDecorView();
        Track videoTrack = a.project.tracks.get(0);
        a.timeline.setSelectedClipId(videoTrack.clips.get(0).id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        Clip sound = unnamed.SettingsKey.findCounterpart(a.project, videoTrack.clips.get(1));
        assertEquals(ElementType.AUDIO, sound.kind);
        assertEquals(1_000_000L, sound.startUs);
        assertEquals(4, a.project.tracks.stream().mapToInt(t -> t.clips.size()).sum());
        EditorMedia.withText(root, "Undo").performClick();
        assertEquals(2, a.project.tracks.stream().mapToInt(t -> t.clips.size()).sum());
        // Split cuts the sound too, and the later pieces stay a pair.
        Track row = a.project.tracks.get(0);
        a.timeline.setSelectedClipId(row.clips.get(0).id);
        a.setPlayhead(500_000L);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Split").getParent()).performClick();
        assertEquals(500_000L, unnamed.SettingsKey.findCounterpart(a.project, row.clips.get(1)).startUs);
    }

    private static android.net.Uri withSound(String name) throws Exception {
        android.net.Uri uri = EditorMedia.video(RuntimeEnvironment.getApplication(), name, 1000);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        return uri;
    }
    /** The Text sheet's Glow section: its On/Off chip switches the text's glow on, and the preview draws it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textGlowSwitchesOnAndIsDrawn() throws Exception {
        TimelineEditorActivity a = openTextSheet();
        Clip text = clipOf(a, ElementType.TEXT);
        Bitmap off = render(a);
        // The section's card holds its header, then its body, whose first row is the On/Off chip.
        ViewGroup glow = (ViewGroup) ((ViewGroup) EditorMedia.withText(sheet(a), "Glow").getParent().getParent()).getChildAt(1);
        glow.getChildAt(0).performClick();
        assertTrue(text.text.effects.outerGlow.enabled);
        assertFalse(off.sameAs(render(a)));
    }

    /** Mask and 2× on a 2 s clip, Copy FX, Paste FX on its copy: the copy gets a mask of its own and 2×, 1 s long; one Undo gives its length back. */
    @Test
    public void pasteFxGivesMaskAndSpeed() throws Exception {
        TimelineEditorActivity a = openHolding(2000);
        View root = a.getWindow().getDecorView();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        // Undo and Redo give the copy lists of its own (Copy shares them with the original).
        EditorMedia.withText(root, "Undo").performClick();
        EditorMedia.withText(root, "Redo").performClick();
        Track track = a.project.tracks.get(0);
        Clip first = track.clips.get(0);
        a.timeline.setSelectedClipId(first.id);
        EditorMedia.withText(root, "Effects").performClick();
        EditorMedia.withText(sheet(a), "Circle").performClick();
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Speed").getParent()).performClick();
        EditorMedia.withText(sheet(a), "2×").performClick();
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy FX").getParent()).performClick();
        Clip second = track.clips.get(1);
        a.timeline.setSelectedClipId(second.id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Paste FX").getParent()).performClick();
        assertEquals(2.0f, second.speed, 0f);
        assertEquals(1_000_000L, second.durationUs());
        assertEquals(first.masks.get(0).type, second.masks.get(0).type);
        assertNotEquals(first.masks.get(0).id, second.masks.get(0).id);
        EditorMedia.withText(root, "Undo").performClick();
        second = a.project.tracks.get(0).clips.get(1);
        assertEquals(1.0f, second.speed, 0f);
        assertEquals(2_000_000L, second.durationUs());
    }

    /** Audio FX on a 2× clip: a tap on its wave puts the timeline's playhead at that frame. */
    @Test
    public void trimSeekAtTwiceSpeed() throws Exception {
        TimelineEditorActivity a = openHolding(4000);
        ((View) EditorMedia.withText(sheet(a), "Speed").getParent()).performClick();
        EditorMedia.withText(sheet(a), "2×").performClick();
        TrimTimelineView trim = audioPanel(a);
        long sourceUs = trim.xToUs(500);
        tap(trim, 500);
        assertEquals(sourceUs / 2, a.timeline.getPlayheadUs());
    }

    /** Audio FX ▸ Remove key at playhead: the volume key there goes, the other stays. */
    @Test
    public void envelopeKeyRemovedAtPlayhead() throws Exception {
        TimelineEditorActivity a = openHolding(1000);
        KeyframeTrack volume = new KeyframeTrack("audio.volume");
        volume.keys.add(new Keyframe(0L, 1f, Easing.LINEAR, 0f, 0f));
        volume.keys.add(new Keyframe(500_000L, 0.5f, Easing.LINEAR, 0f, 0f));
        a.project.tracks.get(0).clips.get(0).keyframes.add(volume);
        a.setPlayhead(500_000L);
        audioPanel(a);
        EditorMedia.withText(sheet(a), "Remove key at playhead").performClick();
        assertEquals(1, volume.keys.size());
        assertEquals(0L, volume.keys.get(0).timeUs);
    }

    /** Audio FX, zoomed in: the ▶ beside the wave's scroll bar scrolls the wave half a window. */
    @Test
    public void waveArrowScrollsZoomedWave() throws Exception {
        TimelineEditorActivity a = openHolding(4000);
        TrimTimelineView trim = audioPanel(a);
        EditorMedia.withText(sheet(a), "+").performClick();
        long before = trim.scrollUs;
        EditorMedia.withText(sheet(a), "\u25b6").performClick();
        assertTrue(trim.scrollUs > before);
    }

    /** Audio FX: after the In handle is dragged past a drawn selection, dragging the selection's start holds it at In. */
    @Test
    public void selectionStartDragAfterInMoved() throws Exception {
        TimelineEditorActivity a = openHolding(4000);
        TrimTimelineView trim = audioPanel(a);
        swipe(trim, trim.usToX(1_000_000L), trim.usToX(1_500_000L));
        swipe(trim, trim.usToX(trim.inUs), trim.usToX(2_000_000L));
        swipe(trim, trim.usToX(1_000_000L), trim.usToX(800_000L));
        assertEquals(trim.inUs, ((Number) trim.selection.first).longValue());
    }

    /** A section closed in the Audio panel is still closed when the panel opens again; Expand names the next step. */
    @Test
    public void closedSectionStaysClosed() throws Exception {
        TimelineEditorActivity a = openHolding(1000);
        audioPanel(a);
        ((View) EditorMedia.withText(sheet(a), "Listen and trim  \u00B7  Video").getParent()).performClick();
        audioPanel(a);
        View title = EditorMedia.withText(sheet(a), "Listen and trim  \u00B7  Video");
        assertEquals(View.GONE, ((ViewGroup) title.getParent().getParent()).getChildAt(1).getVisibility());
        View expand = (View) EditorMedia.withText(a.getWindow().getDecorView(), "Expand").getParent();
        expand.performClick();
        assertEquals("Collapse the panel", expand.getContentDescription());
    }

    /** A text's Stroke colour: after a colour is picked, the picker opens again at that colour. */
    @Test
    public void colourRowPickerOpensAtCurrentColour() throws Exception {
        TimelineEditorActivity a = openTextSheet();
        ViewGroup card = (ViewGroup) EditorMedia.withText(sheet(a), "Stroke").getParent().getParent();
        // The section's body: its On/Off chip, then the Colour row (label, swatch).
        View swatch = ((ViewGroup) ((ViewGroup) card.getChildAt(1)).getChildAt(1)).getChildAt(1);
        swatch.performClick();
        pickerSwatch("#FF2D91").performClick();
        swatch.performClick();
        GradientDrawable picked = (GradientDrawable) pickerSwatch("#FF2D91").getBackground();
        assertEquals(a.accentColor, shadowOf(picked).getStrokeColor());
    }

    /** The editor on a video of ms, its clip selected and its Edit panel open. */
    private TimelineEditorActivity openHolding(int ms) throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", ms));
        a.timeline.setSelectedClipId(a.project.tracks.get(0).clips.get(0).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        return a;
    }

    /** Audio FX on the selected clip; its wave laid out 1000 px wide. */
    private static TrimTimelineView audioPanel(TimelineEditorActivity a) {
        EditorMedia.withText(a.getWindow().getDecorView(), "Audio FX").performClick();
        TrimTimelineView trim = ViewGroupFinder.first(sheet(a), TrimTimelineView.class);
        trim.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        trim.layout(0, 0, 1000, 200);
        return trim;
    }

    private static void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The swatch of the open colour picker with that description. */
    private static View pickerSwatch(String description) {
        ArrayList<View> found = new ArrayList<>();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()
                .findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Filters on a photo: two looks picked one after the other each show right after the tap, None takes the look off, and one Undo brings it back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedLookIsDrawnAndUndone() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.setPlayhead(0L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Photo").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 64)));
        backend.await(() -> a.project.tracks.size() > 1);
        a.timeline.setSelectedClipId(clipOf(a, ElementType.PHOTO).id);
        Bitmap plain = shown(a);
        EditorMedia.withText(a.getWindow().getDecorView(), "Filters").performClick();
        ((View) EditorMedia.withText(sheet(a), "Mono").getParent()).performClick();
        Bitmap mono = shown(a);
        ((View) EditorMedia.withText(sheet(a), "Warm").getParent()).performClick();
        Bitmap warm = shown(a);
        assertFalse(plain.sameAs(mono) || mono.sameAs(warm) || plain.sameAs(warm));
        ((View) EditorMedia.withText(sheet(a), "None").getParent()).performClick();
        assertTrue(plain.sameAs(shown(a)));
        EditorMedia.withText(a.getWindow().getDecorView(), "Undo").performClick();
        assertTrue(warm.sameAs(shown(a)));
    }

    /** Filters shows a tile for each look with the clip's frame in that look, and its slider sets the look's intensity. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filtersPanelHasLookTilesAndSlider() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Clip video = clipOf(a, ElementType.VIDEO);
        a.timeline.setSelectedClipId(video.id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Filters").performClick();
        ArrayList<Bitmap> tiles = new ArrayList<>();
        tiles.add(tileImage(a, "None"));
        for (Object look : (java.util.List) unnamed.FilterRegistry.filters.getValue()) {
            tiles.add(tileImage(a, ((unnamed.FilterPreset) look).label));
        }
        for (int i = 0; i < tiles.size(); i++) {
            for (int j = i + 1; j < tiles.size(); j++) {
                assertFalse(i + " and " + j, tiles.get(i).sameAs(tiles.get(j)));
            }
        }
        drag(ViewGroupFinder.first(sheet(a), ValueSlider.class));
        assertEquals(0.9f, TimelineEditorActivity.getFilterIntensity(video), 0.01f);
    }

    /** The editor on a 1 s video with a new "Hello" text clip, its Text sheet open. */
    private TimelineEditorActivity openTextSheet() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setSelectedClipId(null);
        EditorMedia.withText(a.getWindow().getDecorView(), "Text").performClick();
        ViewGroupFinder.first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class)
                .setText("Hello");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The Text sheet's Neon preset styles the text, closes the sheet, and the preview draws it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textPresetStylesTextAndClosesSheet() throws Exception {
        TimelineEditorActivity a = openTextSheet();
        Bitmap off = render(a);
        EditorMedia.withText(sheet(a), "Neon").performClick();
        assertEquals("neon", clipOf(a, ElementType.TEXT).style.styleId);
        assertFalse(a.activeSheet.isShowing());
        assertFalse(off.sameAs(render(a)));
    }

    /** A catalogue font of the Text sheet's font grid is downloaded on the tap, then the text takes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void catalogueFontDownloadsOnTap() throws Exception {
        String id = backend.store().addFont("DejaVu Serif", "Serif", "ttf",
                Files.readAllBytes(new File("/usr/share/fonts/truetype/dejavu/DejaVuSerif-Bold.ttf").toPath())).id;
        TimelineEditorActivity a = openTextSheet();
        Bitmap off = render(a);
        backend.await(() -> EditorMedia.withText(sheet(a), "DejaVu Serif \u2913") != null);
        EditorMedia.withText(sheet(a), "DejaVu Serif \u2913").performClick();
        backend.await(() -> id.equals(clipOf(a, ElementType.TEXT).text.fontId));
        assertFalse(off.sameAs(render(a)));
    }

    /** The Text sheet's Speech bubble shape goes on the text, and the preview draws it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bubbleShapeIsDrawn() throws Exception {
        TimelineEditorActivity a = openTextSheet();
        Bitmap off = render(a);
        ((View) EditorMedia.withText(sheet(a), "Speech").getParent()).performClick();
        assertEquals("speech", clipOf(a, ElementType.TEXT).text.bubble);
        assertFalse(off.sameAs(render(a)));
    }

    /** The Text sheet's Bevel section: its On/Off chip switches the bevel on, and the preview draws it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textBevelSwitchesOnAndIsDrawn() throws Exception {
        TimelineEditorActivity a = openTextSheet();
        Bitmap off = render(a);
        // The section's card holds its header row, then its body, whose first row is the On/Off chip.
        ((ViewGroup) ((ViewGroup) EditorMedia.withText(sheet(a), "Bevel").getParent().getParent()).getChildAt(1))
                .getChildAt(0).performClick();
        assertTrue(clipOf(a, ElementType.TEXT).text.effects.bevel.enabled);
        assertFalse(off.sameAs(render(a)));
    }

    /** Templates: a card re-times the V1 clips as one undo step and closes the panel; a titled one adds its title, drawn at 1 s. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templatesPanelAppliesTwoTemplates() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        a.setPlayhead(1_000_000L);
        Bitmap before = render(a);
        EditorMedia.withText(a.getWindow().getDecorView(), "Templates").performClick();
        ((View) EditorMedia.withText(sheet(a), "Quick reel").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.activeSheet);
        assertEquals(1_200_000L, a.project.tracks.get(0).clips.get(0).durationUs());
        EditorMedia.withText(a.getWindow().getDecorView(), "Templates").performClick();
        ((View) EditorMedia.withText(sheet(a), "Story").getParent()).performClick();
        assertEquals("Title", a.project.tracks.get(a.project.tracks.size() - 1).name);
        a.setPlayhead(1_000_000L);
        assertFalse(before.sameAs(render(a)));
    }

    /** Animate ▸ Motion: an enter and an exit pick set the clip's animations (ClipAnimator draws the enter). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void motionRowSetsEnterAndExit() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        View root = a.getWindow().getDecorView();
        EditorMedia.withText(root, "Add").performClick();
        ((View) EditorMedia.withText(sheet(a), "Rectangle").getParent()).performClick();
        Clip shape = clipOf(a, ElementType.SHAPE);
        a.setPlayhead(100_000L);
        Bitmap still = render(a);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Animate").getParent()).performClick();
        EditorMedia.withText((View) EditorMedia.withText(sheet(a), "Enter").getParent(), "Zoom").performClick();
        EditorMedia.withText((View) EditorMedia.withText(sheet(a), "Exit").getParent(), "Fade").performClick();
        assertEquals("zoom", shape.animation.enter);
        assertEquals("fade", shape.animation.exit);
        assertFalse(still.sameAs(render(a)));
    }

    /** Add ▸ Draw: a preset swatch and the custom swatch set the pen, and each stroke keeps its colour. */
    @Test
    public void drawPenColourRowSetsStrokeColour() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Add").performClick();
        ((View) EditorMedia.withText(sheet(a), "Draw").getParent()).performClick();
        withDescription(sheet(a), "#34C759").performClick();
        stroke(a.gestures);
        withDescription(sheet(a), "Auto").performClick();
        withDescription(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "#FFE34D").performClick();
        stroke(a.gestures);
        ArrayList<String> colours = new ArrayList<>();
        for (Object t : a.project.tracks) {
            for (Object c : ((Track) t).clips) {
                colours.add(((Clip) c).shape != null ? ((Clip) c).shape.colorHex : null);
            }
        }
        assertTrue(colours.contains("34C759") && colours.contains("FFE34D"));
    }

    /** Add ▸ Graphics: Thin then Line, Thick then Ellipse give those stroke widths. */
    @Test
    public void shapeStrokeWidthChips() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        View root = a.getWindow().getDecorView();
        EditorMedia.withText(root, "Add").performClick();
        EditorMedia.withText(sheet(a), "Thin").performClick();
        ((View) EditorMedia.withText(sheet(a), "Line").getParent()).performClick();
        assertEquals(0.006f, clipOf(a, ElementType.SHAPE).shape.strokeWidth, 0.0001f);
        EditorMedia.withText(root, "Add").performClick();
        EditorMedia.withText(sheet(a), "Thick").performClick();
        ((View) EditorMedia.withText(sheet(a), "Ellipse").getParent()).performClick();
        assertEquals(0.024f, a.getSelectedClip().shape.strokeWidth, 0.0001f);
    }

    /** Stickers ▸ GIFs: the trending GIFs show, a pick adds a GIF sticker; a search asks the stand-in again. */
    @Test
    public void gifTabShowsTrendingAndSearches() throws Exception {
        backend.signIn("alice");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.server.url() + "/hub/stickers").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(backend.server.url()));
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setDoOutput(true);
        c.getOutputStream().write("--xx\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"w.gif\"\r\nContent-Type: image/gif\r\n\r\n".getBytes());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, c.getOutputStream());
        c.getOutputStream().write("\r\n--xx--\r\n".getBytes());
        assertEquals(200, c.getResponseCode());
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Stickers").performClick();
        EditorMedia.withText(sheet(a), "GIFs").performClick();
        backend.await(() -> withDescription(sheet(a), "GIF") != null);
        withDescription(sheet(a), "GIF").performClick();
        assertTrue(clipOf(a, ElementType.STICKER).sticker.source.startsWith(backend.server.url() + "/media/"));
        ViewGroupFinder.first(sheet(a), EditText.class).setText("wave");
        backend.await(() -> backend.called("GET /meetup/gifs/search?q=wave"));
    }

    /** Stickers ▸ Official: the stand-in's official sticker shows once fetched, and a pick draws it in the preview. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void officialStickerIsDrawn() throws Exception {
        backend.signIn("alice");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.store().addOfficialSticker.apply("image/png", png.toByteArray());
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Stickers").performClick();
        EditorMedia.withText(sheet(a), "Official").performClick();
        backend.await(() -> EditorMedia.withText(sheet(a), "Loading stickers…") == null);
        Bitmap before = render(a);
        ((View) ViewGroupFinder.first(sheet(a), android.widget.ImageView.class)).performClick();
        assertTrue(clipOf(a, ElementType.STICKER).sticker.source.startsWith(backend.server.url() + "/media/"));
        assertFalse(before.sameAs(render(a)));
    }

    /** A finger stroke across the middle of the view. */
    private static void stroke(View view) {
        view.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 15, MotionEvent.ACTION_MOVE, 600, 450, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 800, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withDescription(View root, String description) {
        if (description.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withDescription(((ViewGroup) root).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Captions ▸ Add caption at playhead lists the caption; its Delete caption takes it off the list. */
    @Test
    public void captionListDeletesCaption() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Captions").performClick();
        EditorMedia.withText(sheet(a), "Add caption at playhead").performClick();
        EditorMedia.withText(sheet(a), "Delete caption").performClick();
        assertNull(EditorMedia.withText(sheet(a), "Go to caption"));
        assertTrue(unnamed.CaptionFactory.findCaptionTrack(a.project).clips.isEmpty());
    }

    /** Mixer: In use, Noise reduction and a fade-in chip set the clip's sound. */
    @Test
    public void mixerSetsClipSound() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Clip clip = clipOf(a, ElementType.VIDEO);
        EditorMedia.withText(a.getWindow().getDecorView(), "Mixer").performClick();
        EditorMedia.withText(sheet(a), "In use").performClick();
        EditorMedia.withText(sheet(a), "Noise reduction off").performClick();
        EditorMedia.withText(sheet(a), "0.5 s").performClick();
        assertTrue(clip.audio.muted && clip.audio.noiseReduction);
        assertEquals(500_000L, clip.audio.fadeInUs);
    }

    /** The preview's frame at the playhead, rendered now. */
    /** The preview as shown once the renders the editor posted have run. */
    private static Bitmap shown(TimelineEditorActivity a) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return a.preview.previewBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The Filters tile of a look as drawn. */
    private static Bitmap tileImage(TimelineEditorActivity a, String label) {
        View image = ((ViewGroup) EditorMedia.withText(sheet(a), label).getParent()).getChildAt(0);
        image.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 64, 64);
        Bitmap drawn = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.draw(new android.graphics.Canvas(drawn));
        return drawn;
    }

    private static Bitmap render(TimelineEditorActivity a) {
        a.preview.renderPreview();
        return a.preview.previewBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static View sheet(TimelineEditorActivity a) {
        assertNotNull(a.activeSheet);
        return a.activeSheet.getWindow().getDecorView();
    }

    private static Clip clipOf(TimelineEditorActivity a, ElementType kind) {
        for (Object t : a.project.tracks) {
            for (Object c : ((Track) t).clips) {
                if (((Clip) c).kind == kind) {
                    return (Clip) c;
                }
            }
        }
        throw new AssertionError("no " + kind + " clip");
    }

    /** A finger drag across the slider, from a tenth of its width to nine tenths. */
    private static void drag(View slider) {
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 1000, 120);
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 60, 0));
        for (int x = 150; x <= 900; x += 150) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 60, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 900, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finds views by class in a view tree. */
    static final class ViewGroupFinder {
        static <T extends View> T first(View root, Class<T> type) {
            if (type.isInstance(root)) {
                return type.cast(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    T found = first(((ViewGroup) root).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
