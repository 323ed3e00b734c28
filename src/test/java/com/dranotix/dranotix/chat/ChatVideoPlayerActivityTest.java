/*
 * Robolectric tests for the chat video player screen, which takes the video location from a
 * "video_url" intent extra. One test starts a stub backend and points the app at it through the
 * "dranotix.backend" system property. It then checks that the player resolves a relative media
 * path against that base, that the play/pause button flips the play state, and that Close finishes
 * the screen and destroy releases the player. The other test checks that a null URL gives an error
 * view and no player.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatVideoPlayerActivityTest {
    private StubServer server;

    @After
    public void stopBackend() {
        // Only the first test starts a server, so the field can be null here; clearing the
        // property keeps one test's backend address from reaching the next.
        if (server != null) server.stop();
        System.clearProperty("dranotix.backend");
    }

    private static ActivityController<ChatVideoPlayerActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatVideoPlayerActivity.class).putExtra("video_url", url);
        // setup() runs create, start and resume, so the player and views exist before any
        // assertion reads them.
        return Robolectric.buildActivity(ChatVideoPlayerActivity.class, intent).setup();
    }

    /** A chat video (a path on the backend, as messages carry it) plays from the backend, pauses, and Close leaves. */
    @Test
    public void chatVideoPlaysFromBackendAndCloses() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        String path = server.store().saveMedia("video/mp4", new byte[]{0, 0, 0, 24});
        ActivityController<ChatVideoPlayerActivity> controller = open(path);
        ChatVideoPlayerActivity activity = controller.get();
        // The stored path is relative, so the expected URI is the server base followed by that
        // path.
        assertEquals(server.url() + path, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
        activity.playPause.performClick();
        assertEquals(false, activity.player.getPlayWhenReady());
        assertEquals("Play", activity.playPause.getText().toString());

        activity.findViewById(com.dranotix.meetup.R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the activity nulls its player field, which is what this checks.
        assertNull(activity.player);
    }

    @Test
    public void missingVideoUrlShowsErrorWithoutPlayer() {
        ChatVideoPlayerActivity activity = open(null).get();
        assertNull(activity.player);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    }
}
