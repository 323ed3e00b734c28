package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;
import unnamed.Triple;
import unnamed.Clip;
import unnamed.ClipAdapter;
import unnamed.EditorPanelRenderer;
import unnamed.Track;
import unnamed.GrabZone;

@RunWith(RobolectricTestRunner.class)
public class TimelineEditorActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Play runs the first commit's tick over the controller's player, which holds a clip added with the
     * Video tool at once: a volume keyframe changes the
     * player's volume as the playhead passes it, the end goes back to 0 and plays on, a clip started
     * on plays at its speed and volume, and Pause stops the tick.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playLoopsThroughControllersPlayer() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.setPlayhead(1_000_000L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Video").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip2.mp4", 1000)));
        Track row = a.project.tracks.get(0);
        backend.await(() -> row.clips.size() == 2);
        androidx.media3.exoplayer.ExoPlayer player = a.playbackController.exoPlayer.exoPlayer;
        assertEquals(2, player.getMediaItemCount());
        Clip first = row.clips.get(0);
        Clip second = row.clips.get(1);
        first.audio.volume = 0.5f;
        unnamed.KeyframeTrack gain = new unnamed.KeyframeTrack("audio.volume");
        gain.keys.add(new unnamed.Keyframe(0L, 1.0f, unnamed.Easing.HOLD, 0f, 0f));
        gain.keys.add(new unnamed.Keyframe(500_000L, 0.4f, unnamed.Easing.HOLD, 0f, 0f));
        first.keyframes.add(gain);
        TimelineEditorActivity.setClipGain(second, a, new TextView(a), 2.0f, "2x");
        second.audio.volume = 0.8f;
        a.onProjectChanged();
        a.setPlayhead(0L);
        TextView play = EditorMedia.withText(a.getWindow().getDecorView(), "Play");
        // Frames come as the clock moves, so the tick's animation-frame posts wait for idleFor.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0.5f, player.getVolume(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0.2f, player.getVolume(), 0.01f);
        // The project is 1.5 s long: at 1.9 s the playhead is back near 0 and still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(a.timeline.getPlayheadUs() < 500_000L);
        assertEquals("Pause", play.getText().toString());
        play.performClick();
        a.setPlayhead(1_200_000L);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("clip2.mp4", player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());
        assertEquals(2.0f, player.getPlaybackParameters().speed, 0.01f);
        assertEquals(0.8f, player.getVolume(), 0.01f);
        play.performClick();
        long paused = a.timeline.getPlayheadUs();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(paused, a.timeline.getPlayheadUs());
        // Undoing the speed puts the saved rows back as new objects: the player follows them.
        a.undo();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1.0f, a.playbackController.exoPlayer.exoPlayer.getPlaybackParameters().speed, 0.01f);
        play.performClick();
    }

    /** Play on a project whose only clip was deleted runs its tick without a player item. */
    @Test
    public void playAfterOnlyClipDeleted() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "pier.mp4", 1000));
        View root = a.getWindow().getDecorView();
        a.timeline.setSelectedClipId(a.project.tracks.get(0).clips.get(0).id);
        EditorMedia.withText(root, "Edit").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Delete").getParent()).performClick();
        assertEquals(0L, a.project.getDurationUs());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        TextView play = EditorMedia.withText(root, "Play");
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Pause", play.getText().toString());
        play.performClick();
    }

    /** The drafts page's Video tile: the picked clip opens a new project in the editor. */
    static TimelineEditorActivity openWithVideo(BackendRule backend, Uri video) throws Exception {
        NleDraftsActivity drafts = NleDraftsActivityTest.openFromEditorLink();
        backend.await(() -> backend.called("GET /meetup/editor/me"));
        ((View) EditorMedia.withText(drafts.getWindow().getDecorView(), "Video").getParent()).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(drafts).getNextStartedActivity();
        shadowOf(drafts).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        Intent editor = shadowOf(drafts).getNextStartedActivity();
        assertEquals(TimelineEditorActivity.class.getName(), editor.getComponent().getClassName());
        TimelineEditorActivity a = Robolectric.buildActivity(TimelineEditorActivity.class, editor).setup().get();
        // The video is read off the main thread (EditorBackgroundTask) and added when that is done.
        backend.await(() -> a.project.getDurationUs() > 0);
        // The import's own toast (the video's orientation) is not what the tests look for.
        ShadowToast.reset();
        return a;
    }

    /**
     * A music track whose length can't be read is put at the playhead for 10 s, selected, as one "Add audio" step;
     * that undo takes a clip off by id (MultiActionCallback 2), also after a later step on it was taken back.
     */
    @Test
    public void unreadableMusicGetsTenSecondsAtPlayhead() throws Exception {
        backend.signIn("alice");
        backend.store().addMusic("Sunrise", "Amani", "Chill", 65, new byte[4096]);
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setPlayheadUs(500_000L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Music").performClick();
        Intent music = shadowOf(a).getNextStartedActivity();
        MusicPickerActivity m = Robolectric.buildActivity(MusicPickerActivity.class, music).setup().get();
        backend.await(() -> EditorMedia.withText(m.listColumn, "Use") != null);
        EditorMedia.withText(m.listColumn, "Use").performClick();
        backend.await(m::isFinishing);
        shadowOf(a).receiveResult(music, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        Clip clip = a.getSelectedClip();
        assertEquals("Sunrise", clip.source.name);
        assertEquals(10_500_000L, clip.endUs);
        // A second one on the same row, sped up and taken back.
        a.timeline.setPlayheadUs(10_500_000L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Music").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        Clip second = a.getSelectedClip();
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Speed").getParent()).performClick();
        EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "2\u00D7").performClick();
        assertEquals("Speed", a.history.undo());
        assertEquals("Add audio", a.history.undo());
        assertEquals(null, unnamed.SettingsKey.findLocation(a.project, second.id));
        assertNotNull(unnamed.SettingsKey.findLocation(a.project, clip.id));
    }

    /** A clip the test wrote is rendered from the export panel into a video file in the app's storage. */
    @Test
    public void exportsClipToVideoFile() throws Exception {
        Uri video = EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000);
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, video);
        assertEquals(1000_000L, a.project.getDurationUs());

        // Robolectric has no media store: the gallery entry the app inserts is given this stream.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery);

        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        Dialog panel = (Dialog) a.exportDialog;
        EditorMedia.withText(panel.getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, 1000);
        pickDestination(backend, 0);
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your video is saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(render.length() > 0);
        assertEquals(watermarked(render).length(), gallery.size());
    }

    /** A timeline of two clips (the Edit panel's Copy) is rendered into one video file. */
    @Test
    public void exportsSeveralClipsToVideoFile() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.timeline.setSelectedClipId(a.project.tracks.get(0).clips.get(0).id);
        a.showPanel("Edit", new EditorPanelRenderer(a, 0));
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Copy").getParent()).performClick();
        assertEquals(2, a.project.tracks.get(0).clips.size());
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());

        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, 2000);
        pickDestination(backend, 0);
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your video is saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(render.length() > 0);
    }

    /** A second clip added with the Video tool half a second after the first one's end: the gap is rendered too. */
    @Test
    public void exportsClipsWithGapToVideoFile() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        a.setPlayhead(1_500_000L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Video").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip2.mp4", 1000)));
        backend.await(() -> a.project.tracks.get(0).clips.size() == 2);
        assertEquals(1_500_000L, a.project.tracks.get(0).clips.get(1).startUs);
        ShadowToast.reset();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());

        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, 2500);
        pickDestination(backend, 0);
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your video is saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(render.length() > 0);
    }

    /**
     * On the free plan (the backend's cloud status) a finished render takes the export's watermark
     * step before it goes anywhere: the gallery gets the copy with the end card appended.
     */
    @Test
    public void freePlanRenderIsWatermarked() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, 1000);
        pickDestination(backend, 0);
        assertTrue(backend.called("GET /meetup/editor/cloud/status"));
        ProgressDialog step = (ProgressDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        assertTrue(((TextView) step.findViewById(android.R.id.message)).getText().toString().endsWith("Premium members export without it."));
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(watermarked(render).length() > render.length());
        assertEquals(watermarked(render).length(), gallery.size());
    }

    /**
     * Waits (the main looper still) until the Render button's render is written, and tells the
     * stand-ins what it holds (EditorMedia.describe), with an H.264 encoder for the watermark's end
     * card: Robolectric has neither a demuxer nor an encoder. Returns the render.
     */
    static File renderWritten(TimelineEditorActivity a, long durationMs) throws Exception {
        ClipAdapter render = a.clipAdapter;
        long end = System.currentTimeMillis() + 15000;
        while (render.isBusy()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        File file = new File(a.getCacheDir(), "status_video").listFiles()[0];
        EditorMedia.describe(a, Uri.fromFile(file), java.nio.file.Files.readAllBytes(file.toPath()), durationMs);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(320 * 240 * 2, 320 * 240 * 2, (in, out) -> out.put(in)));
        return file;
    }

    /** The watermark step's copy of a render. */
    static File watermarked(File render) {
        return new File(render.getParent(), render.getName().replace(".mp4", "_wm.mp4"));
    }

    /** Picks where the finished render goes, from the list it shows: 0 gallery, 1 a file, 2 the cloud. */
    static void pickDestination(BackendRule backend, int which) throws Exception {
        backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /** A finished render saved to the cloud is kept by the backend and listed on the drafts page. */
    @Test
    public void savesRenderToCloud() throws Exception {
        Store.User alice = backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, 1000);
        pickDestination(backend, 2);
        backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Saved to cloud"));
        File out = watermarked(render);
        synchronized (backend.store()) {
            assertEquals(out.length(), backend.store().cloudRenders.get(alice.id).get(0).bytes);
        }
        EditorMedia.withText(a.getWindow().getDecorView(), "Drafts").performClick();
        NleDraftsActivity drafts = Robolectric.buildActivity(NleDraftsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        backend.await(() -> drafts.rendersList.getChildCount() == 1);
    }

    /**
     * Compose's "Slideshow from photos" opens the editor for a result: the finished (watermarked)
     * render goes back to compose as "result_uri" and is posted as the post's video.
     */
    @Test
    public void composeGetsRenderBack() throws Exception {
        backend.signIn("alice");
        ComposePostActivity compose = Robolectric.buildActivity(ComposePostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposePostActivity.class)).setup().get();
        ((View) compose.binding.actionButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(6));
        ClipData photos = ClipData.newRawUri("photos", EditorMedia.photo(compose, "a.png", 320, 240));
        photos.addItem(new ClipData.Item(EditorMedia.photo(compose, "b.png", 320, 240)));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivity(), Activity.RESULT_OK, picked);
        Intent open = shadowOf(compose).getNextStartedActivityForResult().intent;
        ActivityController<TimelineEditorActivity> started = Robolectric.buildActivity(TimelineEditorActivity.class, open);
        shadowOf(started.get()).setCallingActivity(new ComponentName(compose, ComposePostActivity.class));
        TimelineEditorActivity a = started.setup().get();
        backend.await(() -> a.project.getDurationUs() > 0);
        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Render").performClick();
        File render = renderWritten(a, a.project.getDurationUs() / 1000);
        backend.await(a::isFinishing);
        assertEquals(Uri.fromFile(watermarked(render)), shadowOf(a).getResultIntent().getParcelableExtra("result_uri"));
        shadowOf(compose).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        compose.findViewById(R.id.post_button).performClick();
        backend.await(compose::isFinishing);
        synchronized (backend.store()) {
            assertTrue(backend.store().posts.values().iterator().next().isVideo);
        }
    }

    /** A video picked from outside the app is copied into the editor's store, its progress on the status line. */
    @Test
    public void importShowsCopyProgress() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        java.util.List<String> shown = new java.util.ArrayList<>();
        a.exportStatus.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int s, int c, int n) { }
            public void onTextChanged(CharSequence t, int s, int b, int c) { }
            public void afterTextChanged(android.text.Editable t) { shown.add(t.toString()); }
        });
        File outside = new File(a.getCacheDir(), "take.mp4");
        java.nio.file.Files.write(outside.toPath(), new byte[4096]);
        EditorMedia.withText(a.getWindow().getDecorView(), "Video").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(outside)));
        backend.await(() -> shown.contains("Copying Video  \u00b7  100%"));
    }

    /** Holding a clip on the timeline opens its Effects panel. */
    @Test
    public void holdingClipOpensEffects() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        // A point on the clip's body (not its trim handles).
        float x = 0;
        float y = 0;
        for (float yy = 0; yy < a.timeline.getHeight() && x == 0; yy += 4) {
            for (float xx = 0; xx < a.timeline.getWidth() && x == 0; xx += 8) {
                Triple hit = a.timeline.hitTestClip(xx, yy);
                if (hit != null && hit.third == GrabZone.BODY) {
                    x = xx;
                    y = yy;
                }
            }
        }
        long t = SystemClock.uptimeMillis();
        a.timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Effects"));
        assertNotNull(EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Adjust"));
    }

    /** A press on a clip that the system cancels is no tap: the selection stays as it was. */
    @Test
    public void cancelledPressIsNoTap() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        a.timeline.setSelectedClipId(null);
        // The middle of the clip's body (away from its trim handles and transition badge).
        float first = -1;
        float last = -1;
        float y = 0;
        for (float yy = 0; yy < a.timeline.getHeight() && first < 0; yy += 4) {
            for (float xx = 0; xx < a.timeline.getWidth(); xx += 8) {
                Triple hit = a.timeline.hitTestClip(xx, yy);
                if (hit != null && hit.third == GrabZone.BODY) {
                    first = first < 0 ? xx : first;
                    last = xx;
                    y = yy;
                }
            }
        }
        float x = (first + last) / 2;
        long t = SystemClock.uptimeMillis();
        a.timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, a.timeline.getSelectedClipId());
    }

    /** The export panel's GIF tab renders the project into a GIF in the app's storage. */
    @Test
    public void exportsGif() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);

        EditorMedia.withText(a.getWindow().getDecorView(), "Export").performClick();
        View panel = ((Dialog) a.exportDialog).getWindow().getDecorView();
        ((View) EditorMedia.withText(panel, "GIF").getParent()).performClick();
        EditorMedia.withText(panel, "Save to gallery").performClick();
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your GIF is saved to the gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
    }

    /** Edit panel → Layout → 50% and "Top left" shrink the clip and move it up. */
    @Test
    public void layoutMovesClip() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        Clip clip = a.project.tracks.get(0).clips.get(0);
        a.timeline.setSelectedClipId(clip.id);
        a.showPanel("Edit", new EditorPanelRenderer(a, 0));
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Layout").getParent()).performClick();
        EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "50%").performClick();
        EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Top left").performClick();
        assertEquals(0.5f, clip.transform.scale, 0.0f);
        assertTrue(clip.transform.cy < 0.5f);
    }

    /** Edit ▸ Duplicate row adds a copy of the row; an emptied row is deleted from its long-press confirm. */
    @Test
    public void duplicatedRowDeletesWhenEmpty() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Track row = a.project.tracks.get(0);
        a.timeline.setSelectedClipId(row.clips.get(0).id);
        int rows = a.project.tracks.size();
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Duplicate row").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Row Video 1 duplicated as Video 2", ShadowToast.getTextOfLatestToast());
        Track copy = null;
        for (Object t : a.project.tracks) {
            copy = t != row && ((Track) t).type == row.type ? (Track) t : copy;
        }
        copy.clips.clear();
        a.timeline.onEmptyRowLongPress.invoke(copy);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, a.project.tracks.size());
        assertEquals("Row Video 2 deleted", ShadowToast.getTextOfLatestToast());
    }

    /** Add ▸ Watermark: the picked photo lies over the whole project on a row of its own, as the watermark. */
    @Test
    public void watermarkCoversProject() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Add").performClick();
        ((View) EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), "Watermark").getParent()).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(EditorMedia.photo(RuntimeEnvironment.getApplication(), "logo.png", 64, 64)));
        Track row = a.project.tracks.get(a.project.tracks.size() - 1);
        Clip mark = row.clips.get(0);
        assertEquals("1", mark.meta.get("watermark"));
        assertEquals(0L, mark.startUs);
        assertEquals(4_000_000L, mark.endUs);
    }

    /** Edit ▸ Chroma key opens the key panel; its Blue swatch keys the clip's blue. */
    @Test
    public void chromaKeyPanelKeysColour() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        Clip clip = a.project.tracks.get(0).clips.get(0);
        a.timeline.setSelectedClipId(clip.id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Chroma key").getParent()).performClick();
        // The swatch sits above its label.
        ((android.view.ViewGroup) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Blue").getParent()).getChildAt(0).performClick();
        assertEquals(220.0f, ((Number) TimelineEditorActivity.findChromaKeyEffect(clip).params.get("hue")).floatValue(), 0.0f);
    }

    /** A Blue swatch of the key panel is one undo step: Undo takes the clip's key back to before it. */
    @Test
    public void chromaKeySwatchIsUndone() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        a.timeline.setSelectedClipId(a.project.tracks.get(0).clips.get(0).id);
        EditorMedia.withText(a.getWindow().getDecorView(), "Edit").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Chroma key").getParent()).performClick();
        ((android.view.ViewGroup) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Blue").getParent()).getChildAt(0).performClick();
        a.undo();
        assertEquals("Undid Key colour", ShadowToast.getTextOfLatestToast());
        Clip clip = a.project.tracks.get(0).clips.get(0);
        assertEquals(null, TimelineEditorActivity.findChromaKeyEffect(clip).params.get("hue"));
    }

    /** A second text added by the Text tool at the same playhead goes on a text row of its own: no text lies over another. */
    @Test
    public void textAddedAtPlayheadTakesFreeRow() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        for (String words : new String[] {"One", "Two"}) {
            a.timeline.setSelectedClipId(null);
            EditorMedia.withText(a.getWindow().getDecorView(), "Text").performClick();
            TimelineEditorPanelsTest.ViewGroupFinder.first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                    android.widget.EditText.class).setText(words);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, a.project.tracks.size());
        assertEquals("One", a.project.tracks.get(1).clips.get(0).text.text);
        assertEquals("Two", a.project.tracks.get(2).clips.get(0).text.text);
    }

    /**
     * A second video added at the same playhead goes on a row of its own (no clip lies over
     * another); Undo takes that row away too, Redo brings back row and clip.
     */
    @Test
    public void undoOfAddTakesItsNewRow() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        EditorMedia.withText(a.getWindow().getDecorView(), "Video").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(EditorMedia.video(RuntimeEnvironment.getApplication(), "clip2.mp4", 2000)));
        backend.await(() -> a.project.tracks.size() == 2 && a.project.tracks.get(1).clips.size() == 1);
        assertEquals(1, a.project.tracks.get(0).clips.size());
        assertEquals(0L, a.project.tracks.get(1).clips.get(0).startUs);
        EditorMedia.withText(a.getWindow().getDecorView(), "Undo").performClick();
        assertEquals(1, a.project.tracks.size());
        EditorMedia.withText(a.getWindow().getDecorView(), "Redo").performClick();
        assertEquals(2, a.project.tracks.size());
        assertEquals(2_000_000L, a.project.tracks.get(1).clips.get(0).endUs);
    }

    /**
     * The Photo tool asks the picker for photos only, and the picked photo is added as a photo clip
     * at the playhead, on a row of its own where the video lies under the playhead.
     */
    @Test
    public void photoToolAddsPhotoClip() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        a.setPlayhead(2_000_000L);
        EditorMedia.withText(a.getWindow().getDecorView(), "Photo").performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 64)));
        backend.await(() -> a.project.tracks.size() > 1);
        assertEquals(1, a.project.tracks.get(0).clips.size());
        Clip photo = a.project.tracks.get(1).clips.get(0);
        assertEquals(unnamed.ElementType.PHOTO, photo.kind);
        assertEquals(2_000_000L, photo.startUs);
    }

    /** A pick backed out of Add ▸ Watermark or Add ▸ GIF leaves nothing behind: Add ▸ Photo next adds a photo at the playhead. */
    @Test
    public void backedOutPickLeavesNextPhotoAlone() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        a.setPlayhead(2_000_000L);
        for (String backedOut : new String[] {"Watermark", "GIF"}) {
            for (String tool : new String[] {backedOut, "Photo"}) {
                EditorMedia.withText(a.getWindow().getDecorView(), "Add").performClick();
                ((View) EditorMedia.withText(((Dialog) a.exportDialog).getWindow().getDecorView(), tool).getParent()).performClick();
                shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), tool.equals("Photo") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        new Intent().setData(EditorMedia.photo(RuntimeEnvironment.getApplication(), backedOut + ".png", 64, 64)));
            }
            int row = backedOut.equals("GIF") ? 2 : 1;
            backend.await(() -> a.project.tracks.size() > row);
            Clip photo = a.project.tracks.get(row).clips.get(0);
            assertEquals(unnamed.ElementType.PHOTO, photo.kind);
            assertEquals(2_000_000L, photo.startUs);
        }
    }

    /**
     * Add ▸ Rectangle and an emoji from the Stickers panel show in the preview over a photo, and a
     * photo added where only the Text row has room shows too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shapeStickerAndPhotoAtPlayheadAreDrawn() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 4000));
        View root = a.getWindow().getDecorView();
        a.timeline.setSelectedClipId(null);
        EditorMedia.withText(root, "Text").performClick();
        TimelineEditorPanelsTest.ViewGroupFinder.first(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                android.widget.EditText.class).setText("Hello");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At 3.5 s the video has no room left for a photo, the text's row has.
        a.setPlayhead(3_500_000L);
        int steps = a.history.steps.size();
        EditorMedia.withText(root, "Photo").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 64)));
        backend.await(() -> a.history.steps.size() > steps);
        Bitmap photo = preview(a);
        assertEquals(Color.rgb(200, 80, 40), photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        EditorMedia.withText(root, "Add").performClick();
        ((View) EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "Rectangle").getParent()).performClick();
        Bitmap shape = preview(a);
        assertFalse(photo.sameAs(shape));
        EditorMedia.withText(root, "Stickers").performClick();
        EditorMedia.withText(a.activeSheet.getWindow().getDecorView(), "\ud83d\ude00").performClick();
        assertFalse(shape.sameAs(preview(a)));
    }

    /** Signed out, the editor sends the user to the handle start and closes; signed in, the stand-in gets its "open" and "project" events. */
    @Test
    public void signInGate() throws Exception {
        TimelineEditorActivity out = Robolectric.buildActivity(TimelineEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineEditorActivity.class)).setup().get();
        backend.await(out::isFinishing);
        assertEquals("Sign in with your @handle to use ClipEditor.", ShadowToast.getTextOfLatestToast());
        assertEquals(com.dranotix.dranotix.auth.TvHandleStartActivity.class.getName(),
                shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        backend.signIn("alice");
        TimelineEditorActivity in = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        backend.await(() -> backend.store().editorUsage.size() == 2);
        assertEquals("open", backend.store().editorUsage.get(0).get("event"));
        assertEquals("project", backend.store().editorUsage.get(1).get("event"));
        assertEquals(in.project.id, backend.store().editorUsage.get(1).get("projectId"));
    }

    /** A picked photo is copied into the editor's store: with the picked file gone, the draft saved on leaving still shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsEditorsCopy() throws Exception {
        backend.signIn("alice");
        TimelineEditorActivity a = openWithVideo(backend, EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        Uri picked = EditorMedia.photo(RuntimeEnvironment.getApplication(), "p.png", 64, 64);
        EditorMedia.withText(a.getWindow().getDecorView(), "Photo").performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        backend.await(() -> a.project.tracks.size() > 1);
        a.getOnBackPressedDispatcher().onBackPressed();
        EditorMedia.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save & leave").performClick();
        assertTrue(new File(picked.getPath()).delete());
        TimelineEditorActivity b = Robolectric.buildActivity(TimelineEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TimelineEditorActivity.class).putExtra("draft_id", a.project.id)).setup().get();
        Bitmap shown = preview(b);
        assertEquals(Color.rgb(200, 80, 40), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** The preview's frame at the playhead, rendered now. */
    private static Bitmap preview(TimelineEditorActivity a) {
        a.preview.renderPreview();
        return a.preview.previewBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
