/*
 * Robolectric tests for the video note screen, with BackendRule supplying the backend, sign-in,
 * store access and an await helper. The first test drives the full path: the chat thread opens the
 * recorder for a result, and recording spans two simulated seconds. Send then returns the file
 * path, and the thread receives the result, uploads the note and refreshes. Afterwards the test
 * checks the stored message, the thread's adapter state and the deleted local file. The second
 * test opens the screen in play mode with a backend path and checks that the path is fetched.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoNoteActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The chat's video-note button records a note; Send hands it back and the thread uploads it. */
    @Test
    public void recordsVideoNoteFromChat() throws Exception {
        // Both permissions are granted up front so the screen goes on to camera setup without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Store.User alice = backend.signIn("alice");
        Store.User bob = backend.signIn("bob");
        backend.signIn("alice");
        Store.Conversation chat = new Store.Conversation();
        synchronized (backend.store()) {
            chat.id = backend.store().nextId();
            chat.userA = alice.id;
            chat.userB = bob.id;
            backend.store().conversations.put(chat.id, chat);
        }
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class).putExtra("conversation_id", chat.id)).setup().get();
        // The video-note button is tapped only after the thread has loaded.
        backend.await(() -> thread.threadLoaded);
        thread.findViewById(R.id.chatVideoNote).performClick();
        // The started intent is kept so it can launch the recorder and later be matched to its
        // request in receiveResult.
        ShadowActivity.IntentForResult open = shadowOf(thread).getNextStartedActivityForResult();
        assertEquals(VideoNoteActivity.class.getName(), open.intent.getComponent().getClassName());

        VideoNoteActivity note = Robolectric.buildActivity(VideoNoteActivity.class, open.intent).setup().get();
        // The camera controller is set up asynchronously, so recording cannot start until it
        // exists.
        backend.await(() -> note.cameraController != null);
        note.recordBtn.performClick();
        assertNotNull(note.recorder);
        // Moves the simulated clock forward, so the measured duration reaches 2000 ms without real
        // waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        note.recordBtn.performClick();
        // The second tap stops recording, and the file is finalized asynchronously.
        backend.await(() -> note.recordedFile != null);
        assertTrue(note.duration >= 2000);

        // The review row's third child is the Send button, which finishes the screen with the
        // recorded path as its result.
        note.reviewRow.getChildAt(2).performClick();
        assertTrue(note.isFinishing());
        // The path is read before the result is delivered, because the file is checked afterwards
        // to confirm the thread removed it.
        java.io.File recorded = new java.io.File(shadowOf(note).getResultIntent().getStringExtra("path"));
        // Hands the recorder's result code and data back to the thread as the answer to its
        // original request.
        shadowOf(thread).receiveResult(open.intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        // The note shows as a local bubble at once; after the server's answer the refreshed thread holds the sent note.
        backend.await(() -> !thread.adapter.source.isEmpty());
        synchronized (backend.store()) {
            assertTrue(chat.messages.get(0).videoNote);
            assertEquals("video", chat.messages.get(0).mediaType);
            assertEquals("videonote.mp4", chat.messages.get(0).mediaName);
            assertTrue(chat.messages.get(0).durationMs >= 2000);
            // The thread's first message carries the server's id, showing the refreshed list
            // replaced the local bubble.
            assertEquals(chat.messages.get(0).id, thread.adapter.source.get(0).id);
        }
        // After the refresh no local or pending messages remain, the recorded file is gone and
        // sending is cleared.
        assertTrue(thread.adapter.messages.isEmpty());
        assertTrue(thread.adapter.pendingMessageIds.isEmpty());
        assertFalse(recorded.exists());
        assertFalse(thread.sending);
    }

    /** A received note (its bubble opens this screen with the message's backend path) plays from the backend. */
    @Test
    public void playsReceivedNoteFromBackend() throws Exception {
        String path = backend.store().saveMedia("video/mp4", new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // The "playUrl" extra opens the screen for playback of an existing note rather than
        // recording.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoNoteActivity.class).putExtra("playUrl", path);
        VideoNoteActivity note = Robolectric.buildActivity(VideoNoteActivity.class, play).setup().get();
        assertNotNull(note.player);
        // Waits until the stub server has seen a GET for that exact path, which shows the player
        // fetched the note from the backend.
        backend.await(() -> backend.called("GET " + path));
    }
}
