package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.dranotix.dranotix.tv.LiveAudioServiceTest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.BackendRule;
import unnamed.Clip;
import unnamed.Track;

@RunWith(RobolectricTestRunner.class)
public class MusicPickerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private TimelineEditorActivity editor;

    /** The timeline editor's Music tool, as the editor opens it on a project with a clip. */
    private MusicPickerActivity open() throws Exception {
        backend.signIn("alice");
        editor = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(editor.getWindow().getDecorView(), "Music").performClick();
        Intent music = shadowOf(editor).getNextStartedActivity();
        assertEquals(MusicPickerActivity.class.getName(), music.getComponent().getClassName());
        return Robolectric.buildActivity(MusicPickerActivity.class, music).setup().get();
    }

    /** The backend's catalog is listed; "Use" downloads the track and the editor puts it on an audio row. */
    @Test
    public void listsCatalogAndUsesTrack() throws Exception {
        backend.store().addMusic("Sunrise", "Amani", "Chill", 65, new byte[4096]);
        MusicPickerActivity m = open();
        backend.await(() -> EditorMedia.withText(m.listColumn, "Sunrise") != null);
        assertNotNull(EditorMedia.withText(m.listColumn, "Amani \u00b7 Chill \u00b7 1:05"));

        EditorMedia.withText(m.listColumn, "Use").performClick();
        backend.await(m::isFinishing);
        shadowOf(editor).receiveResult(m.getIntent(), shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        String added = null;
        for (Object t : editor.project.tracks) {
            for (Object c : ((Track) t).clips) {
                if ("Sunrise".equals(((Clip) c).source.name)) added = ((Clip) c).source.uri;
            }
        }
        assertTrue(added, added != null && added.contains("/editor_music/"));
    }

    /** The Local tab's "Import from Files": the picked audio file is copied in and listed there. */
    @Test
    public void importsFileIntoLocalTab() throws Exception {
        MusicPickerActivity m = open();
        EditorMedia.withText(m.getWindow().getDecorView(), "Local").performClick();
        assertEquals(1, m.selectedTab);
        EditorMedia.withText(m.listColumn, "Import from Files").performClick();
        Intent pick = shadowOf(m).getNextStartedActivity();
        Uri song = EditorMedia.video(RuntimeEnvironment.getApplication(), "song.m4a", 1000);
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(song));
        backend.await(() -> EditorMedia.withText(m.listColumn, "Imported track") != null);
        assertEquals(1, m.selectedTab);
    }

    /**
     * The Local tab's "Record PPP TV" records the station's stream from the backend (decoded by a
     * Robolectric MP3 codec to the silence it holds); "Stop & save" lists the recording under Local,
     * and its "Use" picks it.
     */
    @Test
    public void recordsTvFromBackendStream() throws Exception {
        LiveAudioServiceTest.addMp3Decoder();
        MediaCodecUtil.clearDecoderInfoCache();
        MusicPickerActivity m = open();
        EditorMedia.withText(m.getWindow().getDecorView(), "Local").performClick();
        EditorMedia.withText(m.listColumn, "Record PPP TV").performClick();
        File wav = (File) m.player.writer;
        // The player's own thread waits on the device clock, so the clock moves on while it loads.
        backend.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return wav.length() > 2000;
        });
        MediaCodecUtil.clearDecoderInfoCache();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> "Saved to Local".equals(ShadowToast.getTextOfLatestToast()));
        EditorMedia.withText(m.listColumn, "Use").performClick();
        backend.await(m::isFinishing);
        assertEquals(Uri.fromFile(wav), shadowOf(m).getResultIntent().getParcelableExtra("result_uri"));
    }

    /** A track whose file is too short to be audio is refused with the picker's message. */
    @Test
    public void brokenTrackIsRefused() throws Exception {
        backend.store().addMusic("Crackle", "Baraka", "Noise", 1, new byte[10]);
        MusicPickerActivity m = open();
        backend.await(() -> EditorMedia.withText(m.listColumn, "Use") != null);
        EditorMedia.withText(m.listColumn, "Use").performClick();
        backend.await(() -> "Couldn't load that track.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
