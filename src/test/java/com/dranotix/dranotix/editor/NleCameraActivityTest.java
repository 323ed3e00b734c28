/*
 * Robolectric tests for the camera screen. Each grants CAMERA and RECORD_AUDIO, builds the
 * activity, and waits for videoCapture or photoCapture to be set before clicking controls found by
 * their labels. One test moves the main looper's clock through the 3 s countdown. Another checks
 * the message shown when a photo yields no frame. The last starts from the timeline editor's Add
 * panel, records one run, and returns its file to the editor.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class NleCameraActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** With the 3 s timer chosen, REC counts down first and then records. */
    @Test
    public void timerDelaysRecording() throws Exception {
        // Permissions are granted before the activity is built, so the screen sees them as granted
        // from its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        NleCameraActivity cam = Robolectric.buildActivity(NleCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NleCameraActivity.class)).setup().get();
        // Capture is set up asynchronously, so REC is clicked only once videoCapture exists.
        backend.await(() -> cam.videoCapture != null);

        EditorMedia.withText(cam.getWindow().getDecorView(), "3s").performClick();
        EditorMedia.withText(cam.getWindow().getDecorView(), "REC").performClick();
        // Right after REC with the 3 s timer, no recording has started yet.
        assertNull(cam.activeRecording);
        // idleFor moves the main looper's clock 4 s ahead, running every task queued within that
        // time, which takes it past the 3 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull(cam.activeRecording);
    }

    /** The photo button asks the camera for a photo; the camera here gives no frame, which the screen reports. */
    @Test
    public void photoWithoutFrameIsReported() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        NleCameraActivity cam = Robolectric.buildActivity(NleCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NleCameraActivity.class)).setup().get();
        backend.await(() -> cam.photoCapture != null);
        // The photo control is the view whose text is that escaped character.
        EditorMedia.withText(cam.getWindow().getDecorView(), "\ud83d\udcf7").performClick();
        backend.await(() -> "Couldn't take the photo".equals(ShadowToast.getTextOfLatestToast()));
        // No file path is kept when the capture fails.
        assertNull(cam.photoPath);
    }

    /** The editor's Add panel opens the camera; one recorded run comes back to the editor as a clip file and is added to its timeline. */
    @Test
    public void recordsClipForEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        backend.signIn("alice");
        TimelineEditorActivity editor = TimelineEditorActivityTest.openWithVideo(backend,
                EditorMedia.video(RuntimeEnvironment.getApplication(), "clip.mp4", 1000));
        EditorMedia.withText(editor.getWindow().getDecorView(), "Add").performClick();
        // The Add panel is the dialog held in the editor's exportDialog field.
        View panel = ((Dialog) editor.exportDialog).getWindow().getDecorView();
        ((View) EditorMedia.withText(panel, "Camera").getParent()).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(NleCameraActivity.class.getName(), intent.getComponent().getClassName());
        NleCameraActivity cam = Robolectric.buildActivity(NleCameraActivity.class, intent).setup().get();
        backend.await(() -> cam.videoCapture != null);

        EditorMedia.withText(cam.getWindow().getDecorView(), "REC").performClick();
        EditorMedia.withText(cam.getWindow().getDecorView(), "STOP").performClick();
        // Stopping saves the run asynchronously, and clipPaths reaching one means the file is
        // recorded.
        backend.await(() -> cam.clipPaths.size() == 1);
        EditorMedia.withText(cam.getWindow().getDecorView(), "Done").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cam).getResultCode());
        // The result carries the runs as a "files" string array of paths, one per recorded run.
        String[] files = shadowOf(cam).getResultIntent().getStringArrayExtra("files");
        assertEquals(1, files.length);
        assertTrue(new File(files[0]).length() > 0);

        // Back in the editor the run is added to the timeline (Robolectric reads no length from the file: it is told one).
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(new File(files[0]))), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The editor reads the 2000 ms duration registered for that file when it adds the run.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(cam).getResultIntent());
        assertEquals("1 camera clip added", ShadowToast.getTextOfLatestToast());
        // Clips are counted across every track: one from openWithVideo plus the camera run makes
        // 2.
        int clips = 0;
        for (Object t : editor.project.tracks) clips += ((unnamed.Track) t).clips.size();
        assertEquals(2, clips);
    }
}
