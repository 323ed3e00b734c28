/*
 * Tests the chat image viewer in Robolectric, using the server and store that BackendRule
 * provides. Each test builds the activity from an intent carrying the tapped image_url and the
 * chat's gallery list. It then checks the resolved addresses, the current index and counter,
 * closing, saving the shown photo to the device gallery, and how zooming interacts with paging.
 * The server's url prefixes relative paths, and its store serves the media bytes for the save
 * test.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ChatImageViewerActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opened on a chat's second image: the gallery keeps the chat's order, as full addresses, and counts from the tapped one; Back closes it. */
    @Test
    public void opensOnTappedImageOfGallery() {
        ArrayList<String> gallery = new ArrayList<>(Arrays.asList("/media/1.jpg", "/media/2.jpg", "/media/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class)
                .putExtra("image_url", "/media/2.jpg").putStringArrayListExtra("gallery", gallery);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        String base = backend.server.url();
        // Relative paths come back as full addresses under the server's url, in the gallery's
        // order. The tapped second image gives index 1, and the counter is 1-based, so it reads 2
        // / 3.
        assertEquals(Arrays.asList(base + "/media/1.jpg", base + "/media/2.jpg", base + "/media/3.jpg"), activity.urls);
        assertEquals(1, activity.current.value);
        assertEquals("2 / 3", activity.counter.getText().toString());
        activity.findViewById(com.dranotix.meetup.R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /** With no image at all there is nothing to show, and the viewer closes. */
    @Test
    public void noImageCloses() {
        // With neither an image_url nor a gallery extra, the activity finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** The top-right button saves the shown photo (the tapped second one) to the gallery. */
    @Test
    public void saveButtonSavesShownPhoto() throws Exception {
        String first = backend.store().saveMedia("image/jpeg", "first".getBytes(StandardCharsets.UTF_8));
        String second = backend.store().saveMedia("image/jpeg", "second".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class)
                .putExtra("image_url", second).putStringArrayListExtra("gallery", new ArrayList<>(Arrays.asList(first, second)));
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        // Robolectric has no media store: the gallery entry the app inserts is given this stream.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The stream is registered under id 1 of the images collection, which is where the
        // assertion below expects the saved bytes. The save is awaited through its toast before
        // the bytes are compared.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        activity.findViewById(com.dranotix.meetup.R.id.shareButton).performClick();
        backend.await(() -> "Photo saved to your gallery".equals(ShadowToast.getTextOfLatestToast()));
        // Only the second file's bytes are expected, which ties the save to the photo on screen
        // rather than to the gallery's first entry.
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), gallery.toByteArray());
    }

    /** Double-tapping the shown photo zooms it in, and swiping between photos stops until it zooms out. */
    @Test
    public void zoomedPhotoStopsPaging() {
        ArrayList<String> gallery = new ArrayList<>(Arrays.asList("/media/1.jpg", "/media/2.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class)
                .putExtra("image_url", "/media/1.jpg").putStringArrayListExtra("gallery", gallery);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();
        // The pager's first child holds the photo the viewer opened on.
        android.view.View photo = activity.pager.getChildAt(0);
        doubleTap(photo);
        // Paging is observed through the pager's suppressed layout: it is true after one double
        // tap zooms in and false after a second double tap zooms back out.
        assertTrue(activity.pager.isLayoutSuppressed());
        doubleTap(photo);
        assertFalse(activity.pager.isLayoutSuppressed());
    }

    /**
     * Sends two down/up pairs at the same point, 100 ms apart, each up 20 ms after its down. The
     * pairs are close enough in time to fall inside the platform's double-tap timeout, and the
     * event times are taken from uptimeMillis.
     */
    private static void doubleTap(android.view.View v) {
        long t = android.os.SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 100}) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 20, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }
}
