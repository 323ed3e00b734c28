package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TimelineEditorActivityTest {
    @Rule public BackendRule backend = new BackendRule();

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
        return Robolectric.buildActivity(TimelineEditorActivity.class, editor).setup().get();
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
        File dir = new File(a.getCacheDir(), "status_video");
        backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your video is saved to the gallery", ShadowToast.getTextOfLatestToast());
        File[] out = dir.listFiles();
        assertEquals(1, out.length);
        assertTrue(out[0].length() > 0);
        assertEquals(out[0].length(), gallery.size());
    }
}
