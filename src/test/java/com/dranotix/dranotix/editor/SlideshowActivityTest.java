/*
 * Runs the slideshow screen under Robolectric. One test builds the compose menu's intent for two
 * photos and registers a one-second audio track with ShadowMediaExtractor. It answers the Add
 * music picker with that track, presses Next and counts the song's bytes in the written video. The
 * other test starts the screen with a single photo and expects it to close.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SlideshowActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        EditorMedia.forgetFileProviderRoots();
    }

    /**
     * Compose's "Slideshow from photos" (timeline editor switched off) with a one-second song
     * picked: Next renders the photos into a video (Robolectric's stand-in codec copies the frames
     * it is given; no real H.264) whose audio is the song, looped over the five seconds (the
     * stand-in muxer writes the samples' bytes as they come).
     */
    @Test
    public void composeRendersSlideshow() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The marker file is created before the intent is built, so item 6 of the compose menu
        // resolves to SlideshowActivity, as the next assert checks.
        new File(ctx.getCacheDir(), "editor_nle_off").createNewFile();
        Intent intent = EditorMedia.fromComposeMenu(6, EditorMedia.photo(ctx, "a.png", 40, 30), EditorMedia.photo(ctx, "b.png", 40, 30));
        assertEquals(SlideshowActivity.class.getName(), intent.getComponent().getClassName());
        SlideshowActivity a = Robolectric.buildActivity(SlideshowActivity.class, intent).setup().get();
        // The song's bytes are a fixed ASCII marker, so copies of it can be counted in the output.
        byte[] song = "AAC-FRAMES-OF-THE-SONG".getBytes("UTF-8");
        File songFile = new File(ctx.getFilesDir(), "song.m4a");
        java.nio.file.Files.write(songFile.toPath(), song);
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // KEY_DURATION is in microseconds. 1,000,000 is one second, so five seconds of video need
        // the song five times.
        format.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(ctx, Uri.fromFile(songFile)), format, song);
        EditorMedia.withText(a.getWindow().getDecorView(), "Add music").performClick();
        // Answers the activity that Add music started, giving the song file's Uri and a title.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_uri", Uri.fromFile(songFile)).putExtra("title", "Song"));

        EditorMedia.withText(a.getWindow().getDecorView(), "Next").performClick();
        // Waits for either outcome, then asserts that no toast appeared, so a failure shows as
        // toast text rather than a timeout.
        backend.await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        File video = new File(new File(ctx.getCacheDir(), "status_video"), result.getLastPathSegment());
        // ISO-8859-1 maps each byte to one char, which lets the ASCII marker be found in binary
        // data.
        String written = new String(java.nio.file.Files.readAllBytes(video.toPath()), "ISO-8859-1");
        // With limit -1, split keeps trailing empty strings, so n occurrences give n+1 parts. Five
        // copies give 6 parts, and minus 1 gives 5.
        assertEquals(5, written.split("AAC-FRAMES-OF-THE-SONG", -1).length - 1);
    }

    /** One photo is no slideshow: the screen closes at once. */
    @Test
    public void onePhotoCloses() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        java.util.ArrayList<Uri> one = new java.util.ArrayList<>();
        one.add(EditorMedia.photo(ctx, "a.png", 40, 30));
        // Only one Uri goes under uris, with no compose-menu marker involved.
        SlideshowActivity a = Robolectric.buildActivity(SlideshowActivity.class,
                new Intent(ctx, SlideshowActivity.class).putParcelableArrayListExtra("uris", one)).setup().get();
        assertTrue(a.isFinishing());
    }
}
