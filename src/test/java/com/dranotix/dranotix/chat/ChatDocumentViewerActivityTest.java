/*
 * Drives the chat document viewer in Robolectric against a local StubServer. Each test stores a
 * file on the server, or skips storing one, then opens the viewer through open() with that path.
 * It then asserts which message the error view shows. startBackend and stopBackend bracket every
 * test: they publish the server's url in the dranotix.backend system property and clear it
 * afterward, so no later test reads the address of a stopped server.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatDocumentViewerActivityTest {
    private StubServer server;

    @Before
    public void startBackend() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    /** Opens the viewer as a chat's document message does (its url and file name) and waits for the load. */
    private ChatDocumentViewerActivity open(String url) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDocumentViewerActivity.class)
                .putExtra("url", url).putExtra("name", "terms.pdf");
        // setup() takes the activity through creation and resume, so the load has already begun
        // when polling starts.
        ActivityController<ChatDocumentViewerActivity> controller = Robolectric.buildActivity(ChatDocumentViewerActivity.class, intent).setup();
        ChatDocumentViewerActivity activity = controller.get();
        // Polls at most 100 times, 50 ms apart (about 5 s), and stops once the error view is
        // visible or a file has loaded. Idling the main looper each round runs whatever the
        // background load posted. On timeout it returns anyway, and the test's assertions then
        // fail.
        for (int i = 0; i < 100 && activity.errorView.getVisibility() != View.VISIBLE && activity.loadedFile == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void sentFileThatIsNoPdfShowsCorruptedMessage() throws Exception {
        // The media is stored as application/pdf but its bytes are plain text, so the download
        // succeeds and only the PDF parse can fail.
        String path = server.store().saveMedia("application/pdf", "not a pdf".getBytes(StandardCharsets.UTF_8));
        ChatDocumentViewerActivity activity = open(path);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals("Couldn't open this PDF — it may be corrupted.", activity.errorView.getText().toString());
        assertNull(activity.loadedFile);
        // Even when the parse fails, saveInput still carries the name extra that open() passed.
        assertEquals("terms.pdf", activity.saveInput);
    }

    @Test
    public void missingFileShowsDownloadMessage() throws Exception {
        ChatDocumentViewerActivity activity = open("/media/404.pdf");
        assertEquals("Couldn't download this file — check your connection.", activity.errorView.getText().toString());
        assertTrue(activity.pageContainer.getChildCount() == 0);
    }
}
