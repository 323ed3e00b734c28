package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import unnamed.Clip;
import unnamed.CurveEditor;
import unnamed.Curves;
import unnamed.ElementType;
import unnamed.PhotoAdjuster;
import unnamed.SavedMedia;
import unnamed.ShareHelper;
import unnamed.Track;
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
        Track videoTrack = (Track) a.project.tracks.get(0);
        Clip video = (Clip) videoTrack.clips.get(0);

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
        Track track = (Track) a.project.tracks.get(0);
        Clip first = (Clip) track.clips.get(0);
        a.timeline.setSelectedClipId(first.id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        Clip second = (Clip) track.clips.get(1);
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
        Clip video = (Clip) ((Track) a.project.tracks.get(0)).clips.get(0);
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
        Clip video = (Clip) ((Track) a.project.tracks.get(0)).clips.get(0);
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
        Clip video = (Clip) ((Track) a.project.tracks.get(0)).clips.get(0);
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
        Clip video = (Clip) ((Track) a.project.tracks.get(0)).clips.get(0);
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
        Track track = (Track) a.project.tracks.get(0);
        a.timeline.setSelectedClipId(((Clip) track.clips.get(0)).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Copy").getParent()).performClick();
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(sheet(a), "Speed").getParent()).performClick();
        EditorMedia.withText(sheet(a), "2×").performClick();
        assertEquals(500_000L, ((Clip) track.clips.get(0)).endUs);
        assertEquals(500_000L, ((Clip) track.clips.get(1)).startUs);
    }
    /** The Text sheet's Glow section: its On/Off chip switches the text's glow on, and the preview draws it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textGlowSwitchesOnAndIsDrawn() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setSelectedClipId(null);
        EditorMedia.withText(a.getWindow().getDecorView(), "Text").performClick();
        ViewGroupFinder.first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class)
                .setText("Hello");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Clip text = clipOf(a, ElementType.TEXT);
        Bitmap off = render(a);
        // The section's card holds its header, then its body, whose first row is the On/Off chip.
        ViewGroup glow = (ViewGroup) ((ViewGroup) EditorMedia.withText(sheet(a), "\u25B8 Glow").getParent()).getChildAt(1);
        glow.getChildAt(0).performClick();
        assertTrue(text.text.effects.outerGlow.enabled);
        assertFalse(off.sameAs(render(a)));
    }

    /** The preview's frame at the playhead, rendered now. */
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
