package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dranotix.meetup.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import unnamed.ClipInfo;
import unnamed.EditorLayer;
import unnamed.TextEffects;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        EditorMedia.forgetFileProviderRoots();
    }

    /** The video editor on a clip the test wrote (no screen of the app sends source_uri yet). */
    private static VideoEditorActivity open(Uri video) {
        return Robolectric.buildActivity(VideoEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class).putExtra("source_uri", video)).setup().get();
    }

    /** A finger drag on the view from one fraction of its width to another. */
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth() * (from + to) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, v.getWidth() * to, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, v.getWidth() * to, y, 0));
    }

    /** The clip's start is trimmed with the range slider and Next exports the cut for the caller. */
    @Test
    public void trimsAndExports() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        VideoEditorActivity a = open(EditorMedia.video(ctx, "clip.mp4", 2000));
        drag(a.trimSlider, 0.02f, 0.5f);
        ClipInfo clip = (ClipInfo) a.clips.get(0);
        assertTrue("start " + clip.startMs, clip.startMs > 500 && clip.startMs < 1500);
        assertEquals(2000, clip.endMs);

        a.findViewById(R.id.veNext).performClick();
        backend.await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        assertTrue(new File(new File(ctx.getCacheDir(), "status_video"), result.getLastPathSegment()).length() > 0);
    }

    /** Clips: Duplicate selects the copy; tapping the first card selects it again and the player moves to it. */
    @Test
    public void clipCardSelectsClip() throws Exception {
        VideoEditorActivity a = open(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 2000));
        a.findViewById(R.id.veToolClips).performClick();
        ((View) EditorMedia.withText(a.toolHost, "Duplicate").getParent()).performClick();
        assertEquals(1, a.selectedClipIndex);
        ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) a.toolHost.getChildAt(0)).getChildAt(0)).getChildAt(0);
        strip.getChildAt(0).performClick();
        assertEquals(0, a.selectedClipIndex);
        assertEquals(0, a.player.getCurrentMediaItemIndex());
    }

    /** The start trimmed up to the clip's end: tapping the clip's card selects it again and keeps the cut. */
    @Test
    public void startTrimmedToEndStillSelects() throws Exception {
        VideoEditorActivity a = open(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 2000));
        drag(a.trimSlider, 0.02f, 1f);
        a.findViewById(R.id.veToolClips).performClick();
        ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) a.toolHost.getChildAt(0)).getChildAt(0)).getChildAt(0);
        strip.getChildAt(0).performClick();
        assertEquals(0, a.selectedClipIndex);
        assertTrue(a.trimSlider.getValues().get(0) < a.trimSlider.getValues().get(1));
    }

    /** Clips, Speed: the 2x chip (the fourth; their labels are hidden) speeds up the clip and the player. */
    @Test
    public void speedChipSpeedsUpClip() throws Exception {
        VideoEditorActivity a = open(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 2000));
        a.findViewById(R.id.veToolClips).performClick();
        ((View) EditorMedia.withText(a.toolHost, "Speed").getParent()).performClick();
        ((ViewGroup) ((ViewGroup) a.toolHost.getChildAt(0)).getChildAt(1)).getChildAt(3).performClick();
        assertEquals(2.0f, ((ClipInfo) a.clips.get(0)).speed, 0f);
        assertEquals(2.0f, a.player.getPlaybackParameters().speed, 0f);
    }

    /** Text, Stroke: a second tap switches the stroke off again (the chip reads the effect it switches). */
    @Test
    public void strokeChipTogglesStroke() throws Exception {
        VideoEditorActivity a = open(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 2000));
        a.findViewById(R.id.veToolText).performClick();
        TextEffects fx = ((EditorLayer) a.overlays.get(0)).text.effects;
        EditorMedia.withText(a.toolHost, "Stroke").performClick();
        assertTrue(fx.stroke.enabled);
        EditorMedia.withText(a.toolHost, "Stroke").performClick();
        assertFalse(fx.stroke.enabled);
    }

    /** Audio: the Original sound toggle silences the preview when Muted and gives back its volume when On. */
    @Test
    public void muteToggleSilencesPreview() throws Exception {
        VideoEditorActivity a = open(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 2000));
        a.findViewById(R.id.veToolAudio).performClick();
        EditorMedia.withText(a.toolHost, "On").performClick();
        assertEquals(0f, a.player.getVolume(), 0f);
        EditorMedia.withText(a.toolHost, "Muted").performClick();
        assertEquals(a.originalVolume, a.player.getVolume(), 0f);
    }

    /** A video the device can't read is refused at Next with the editor's message. */
    @Test
    public void unreadableVideoIsRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Uri bad = Uri.fromFile(new File(ctx.getCacheDir(), "bad.mp4"));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addException(
                org.robolectric.shadows.util.DataSource.toDataSource(ctx, bad), new IllegalArgumentException("not a video"));
        VideoEditorActivity a = open(bad);
        a.findViewById(R.id.veNext).performClick();
        assertEquals("Couldn't read that video.", ShadowToast.getTextOfLatestToast());
    }
}
