/*
 * Drives ChatThreadActivity end to end against a StubServer. Alice is signed in through the
 * platform CookieManager, while bob acts through raw HTTP requests carrying his own cookie. Tests
 * open the set-up conversation, mostly via open(), which waits for threadLoaded. waitFor then
 * polls, idling the main looper, until server replies and their callbacks land. Assertions read
 * views through the find, findById, bubble and clickable helpers, and read stored messages under
 * the store's lock because server threads write them. Tests that play voice notes release the
 * static player when they finish.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.dranotix.meetup.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StubServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatThreadActivityTest {
    private StubServer server;
    private Store.Conversation chat;
    private String bobCookie;

    @Before
    public void aliceChatsWithBob() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        // The app's requests go out as alice through the cookie stored for the server's url;
        // bobCookie is kept for bob's own raw requests.
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        bobCookie = server.signIn("bob");
        Store store = server.store();
        // Alice is userA and bob is userB. accepted keeps its default, and the conversation starts
        // with no messages, so each test adds what it needs.
        synchronized (store) {
            chat = new Store.Conversation();
            chat.id = store.nextId();
            chat.userA = store.userByHandle("alice").id;
            chat.userB = store.userByHandle("bob").id;
            store.conversations.put(chat.id, chat);
        }
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Lets requests still in flight answer and their callbacks run in this test, not the next one's set-up.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The server is stopped only after that idle, so late callbacks still find it running.
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for at most 15 s, idling the main looper each round so callbacks
        // posted by background requests run. A timeout returns silently and leaves the failure to
        // the assertion that follows.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opened as the inbox opens a chat: the thread loads, a typed message is sent and shows up. */
    @Test
    public void opensThreadAndSendsText() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class)
                .putExtra("conversation_id", chat.id);
        ChatThreadActivity activity = Robolectric.buildActivity(ChatThreadActivity.class, open).setup().get();
        waitFor(() -> activity.threadLoaded);
        assertEquals("bob", activity.target.handle);
        // Both the target and the selection carry the peer's handle, read from the loaded thread.
        assertEquals("bob", activity.selection.phone);

        com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        // The count is taken before sending, so the check below sees exactly one new chat_send
        // event, whatever set-up already logged.
        int sendsBefore = java.util.Collections.frequency(analytics.events(), "chat_send");
        View send = activity.findViewById(R.id.chatSend);
        // Send starts disabled while the input is empty; the padded text enables it and is stored
        // trimmed.
        assertFalse(send.isEnabled());
        activity.binding.messageInput.setText("  hello bob ");
        assertTrue(send.isEnabled());
        send.performClick();
        // The send is done once sending is off and the input has been cleared.
        waitFor(() -> !activity.sending && activity.binding.messageInput.getText().length() == 0);

        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("hello bob", chat.messages.get(0).body);
        }
        assertEquals(sendsBefore + 1, java.util.Collections.frequency(analytics.events(), "chat_send"));
    }

    /** The thread as the inbox (or a push, through MainActivity) opens it, once loaded. */
    private ChatThreadActivity open() throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class)
                .putExtra("conversation_id", chat.id);
        ChatThreadActivity activity = Robolectric.buildActivity(ChatThreadActivity.class, open).setup().get();
        waitFor(() -> activity.threadLoaded);
        return activity;
    }

    /** Bob uses the app: one form POST with his session, as his own app sends it. */
    private void bobPosts(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", bobCookie);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // A non-200 answer fails the test here, before anything waits on the post's effect.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** The first view under v whose text is exactly text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The attach sheet's entry (Photo, Document, ...) opens its picker, which hands back uri. */
    private static void attach(ChatThreadActivity activity, String entry, Uri uri) {
        // The sheet's entry must start the picker before the pending for-result intent is read.
        // receiveResult then answers that intent with RESULT_OK and uri as its data, as the picker
        // would.
        activity.findViewById(R.id.chatAttach).performClick();
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry)).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private File write(String name, byte[] data) throws Exception {
        // Files go to the app's cache dir, which the app can read back through a file uri.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 24×16 bitmap encoded as PNG gives real image bytes; PNG is lossless, so the
        // quality argument has no effect.
        Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The start of an .m4a file (its ftyp box), standing in for what the encoder writes. */
    private static final byte[] M4A_HEADER = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0};

    private Store.Message lastMessage() {
        synchronized (server.store()) {
            // Returns null while the conversation is empty, and otherwise the newest stored
            // message, read under the store's lock.
            return chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        }
    }

    /** The keyboard's send action sends the typed text; an image the keyboard inserts becomes the attachment. */
    @Test
    public void keyboardSendsTextAndInsertsImage() throws Exception {
        ChatThreadActivity activity = open();
        activity.binding.messageInput.setText("from the keyboard");
        // The IME send action alone sends the typed text, with no click on the Send button.
        activity.binding.messageInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitFor(() -> lastMessage() != null && !activity.sending);
        assertEquals("from the keyboard", lastMessage().body);

        Uri gif = Uri.fromFile(write("keyboard.png", png()));
        // The inserted content arrives from the input method as a raw uri clip. It becomes a
        // pending photo shown by the attachment label, not a sent message.
        androidx.core.view.ViewCompat.performReceiveContent(activity.binding.messageInput, new androidx.core.view.ContentInfoCompat.Builder(
                android.content.ClipData.newRawUri("", gif), androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD).build());
        assertEquals("1 photo to send", ((TextView) activity.findViewById(R.id.chatAttachmentLabel)).getText().toString());
    }

    /** Tapping the header opens the other person's profile. */
    @Test
    public void headerOpensPeerProfile() throws Exception {
        ChatThreadActivity activity = open();
        activity.findViewById(R.id.chatHeader).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dranotix.dranotix.profile.ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bob", next.getStringExtra("handle"));
    }

    /** Bob's message shows in the thread, and so does his presence while he uses the app. */
    @Test
    public void showsMessagesAndPresence() throws Exception {
        // Bob's own post stores the message and also marks him online by the time alice opens the
        // thread.
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=are+you+coming%3F");
        ChatThreadActivity activity = open();
        waitFor(() -> activity.binding.statusText.getText().length() > 0);
        assertEquals("● online", activity.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.statusText.getVisibility());
        assertTrue(find(activity.binding.suggestionList, "are you coming?") != null);
    }

    /** Bob, away for ten and a half minutes: the header shows when he was last seen (OnlineStatusTask 0 into SwitchCallback 6). */
    @Test
    public void headerShowsLastSeenOfOfflinePartner() throws Exception {
        // 630 000 ms is 10.5 minutes, yet the label reads 10 min, so the minutes are truncated
        // rather than rounded up.
        server.store().userByHandle("bob").lastSeenAt = System.currentTimeMillis() - 630_000L;
        ChatThreadActivity activity = open();
        waitFor(() -> activity.binding.statusText.getText().length() > 0);
        assertEquals("last seen 10 min ago", activity.binding.statusText.getText().toString());
    }

    /** A tab of the thread's bottom bar closes it, and the main screen shows that tab (ChatThreadAction 11). */
    @Test
    public void bottomBarTabOpensMainScreenOnIt() throws Exception {
        ChatThreadActivity activity = open();
        activity.findViewById(R.id.navSella).performClick();
        assertTrue(activity.isFinishing());
        // The new MainActivity is built with no intent at all, so the tab it lands on is not
        // passed to it in an intent here.
        com.dranotix.dranotix.MainActivity main = Robolectric.buildActivity(com.dranotix.dranotix.MainActivity.class).setup().get();
        assertEquals(unnamed.NavTab.NATIVE_SELLA, main.currentScreen);
    }

    /** Opened again, the thread shows the messages cached at the last visit while it loads (ChatThreadAction 14). */
    @Test
    public void reopenedThreadShowsCachedMessagesWhileLoading() throws Exception {
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=see+you+at+8");
        open();
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class)
                .putExtra("conversation_id", chat.id);
        // Holding the store's lock keeps the server from answering the reopened thread's load.
        // Anything on screen meanwhile must therefore come from what the first open left cached.
        synchronized (server.store()) {
            // The stand-in answers the load only after this block.
            ChatThreadActivity reopened = Robolectric.buildActivity(ChatThreadActivity.class, again).setup().get();
            waitFor(() -> find(reopened.findViewById(R.id.chatMessages), "see you at 8") != null);
            // threadLoaded is still false, which shows the message did not come from a finished
            // load.
            assertFalse(reopened.threadLoaded);
            assertNotNull(find(reopened.findViewById(R.id.chatMessages), "see you at 8"));
        }
    }

    /** Bob's bubble is drawn on his side (no ticks); the user's own sent one carries ticks. */
    @Test
    public void drawsPeerMessagesOnTheirSide() throws Exception {
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=from+bob");
        ChatThreadActivity activity = open();
        // findById skips views that are not shown, so a hidden tick counts as no tick.
        assertNull(findById(bubble(activity, "from bob"), R.id.bubbleTick));
        activity.binding.messageInput.setText("from alice");
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> find(activity.findViewById(R.id.chatMessages), "from alice") != null);
        assertNotNull(findById(bubble(activity, "from alice"), R.id.bubbleTick));
    }

    /** A photo picked from the gallery is sent as an image message. */
    @Test
    public void sendsPhoto() throws Exception {
        ChatThreadActivity activity = open();
        File photo = write("beach.png", png());
        attach(activity, "Photo", Uri.fromFile(photo));
        assertEquals("1 photo to send", ((TextView) activity.findViewById(R.id.chatAttachmentLabel)).getText().toString());
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> lastMessage() != null && !activity.sending);
        assertEquals("image", lastMessage().mediaType);
        // The stored size equals the picked file's length, so the upload carried as many bytes as
        // the file.
        assertEquals(photo.length(), (long) lastMessage().mediaSize);
    }

    /** A picked document is sent at once as a file message under its name. */
    @Test
    public void sendsFile() throws Exception {
        ChatThreadActivity activity = open();
        File doc = write("minutes.txt", "Agenda: venue, date".getBytes(StandardCharsets.UTF_8));
        // A document is uploaded straight from the picker result, with no Send tap.
        attach(activity, "Document", Uri.fromFile(doc));
        waitFor(() -> lastMessage() != null && !activity.sending);
        assertEquals("document", lastMessage().mediaType);
        assertEquals("minutes.txt", lastMessage().mediaName);
    }

    /** A documents app that names its files only through OpenableColumns; its URIs end in an id. */
    public static class DocumentsApp extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row whose _display_name, the OpenableColumns display-name
         * column, is minutes.pdf, whatever uri or projection is asked for.
         */
        @Override public android.database.Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            android.database.MatrixCursor row = new android.database.MatrixCursor(new String[]{"_display_name"});
            row.addRow(new Object[]{"minutes.pdf"});
            return row;
        }
        /**
         * The remaining operations do nothing; only the name lookup is exercised.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** A document picked from a documents app is sent under the name the app gives it, not its URI's id. */
    @Test
    public void pickedDocumentKeepsItsName() throws Exception {
        ChatThreadActivity activity = open();
        Robolectric.setupContentProvider(DocumentsApp.class, "com.example.documents");
        // The uri ends in an encoded id, so a name taken from the uri itself would not be
        // minutes.pdf.
        Uri doc = Uri.parse("content://com.example.documents/document/msf%3A42");
        // The bytes read for the upload come from this supplier on the content resolver, not from
        // the provider.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(doc,
                () -> new java.io.ByteArrayInputStream("%PDF-1".getBytes(StandardCharsets.UTF_8)));
        attach(activity, "Document", doc);
        waitFor(() -> lastMessage() != null && !activity.sending);
        assertEquals("minutes.pdf", lastMessage().mediaName);
    }

    /** A picked document shows as the user's own sending bubble while the upload is held; the sent message takes its place. */
    @Test
    public void documentShowsOwnBubbleUntilSent() throws Exception {
        ChatThreadActivity activity = open();
        Uri doc = Uri.fromFile(write("minutes.txt", "Agenda".getBytes(StandardCharsets.UTF_8)));
        View list = activity.findViewById(R.id.chatMessages);
        // While the store is locked the upload cannot finish, so the spinner bubble shows and the
        // stored message list stays empty.
        synchronized (server.store()) {
            // The stand-in answers the upload only after this block.
            attach(activity, "Document", doc);
            waitFor(() -> findById(list, R.id.bubbleSendingSpinner) != null);
            assertNotNull(findById(list, R.id.bubbleSendingSpinner));
            assertTrue(chat.messages.isEmpty());
        }
        // Once the lock is released the upload completes, and a document card with the file's name
        // replaces the spinner.
        waitFor(() -> findById(list, R.id.bubbleDocCard) != null);
        assertNull(findById(list, R.id.bubbleSendingSpinner));
        assertEquals("minutes.txt", ((TextView) findById(list, R.id.bubbleDocName)).getText().toString());
        assertTrue(activity.adapter.messages.isEmpty());
    }

    /** A picked video is sent as a video message (MediaUpload 0). */
    @Test
    public void sendsVideo() throws Exception {
        ChatThreadActivity activity = open();
        // The same header bytes serve as the video file; only the Video entry decides the media
        // type.
        File clip = write("party.mp4", M4A_HEADER);
        attach(activity, "Video", Uri.fromFile(clip));
        // Unlike a document or an audio file, a picked video waits for Send.
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> lastMessage() != null);
        assertEquals("video", lastMessage().mediaType);
        assertEquals(clip.length(), (long) lastMessage().mediaSize);
    }

    /** Attach > Video asks the picker for videos only; Photo is the photos' entry. */
    @Test
    public void videoEntryPicksVideosOnly() throws Exception {
        ChatThreadActivity activity = open();
        activity.findViewById(R.id.chatAttach).performClick();
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video")).performClick();
        // The picker intent's MIME type is what limits it to videos.
        assertEquals("video/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
    }

    /** A picked audio file is sent at once as an audio message (MediaUpload 1). */
    @Test
    public void sendsAudioFile() throws Exception {
        ChatThreadActivity activity = open();
        File song = write("song.mp3", M4A_HEADER);
        attach(activity, "Audio", Uri.fromFile(song));
        waitFor(() -> lastMessage() != null);
        // A picked audio file is stored with the voice media type, the same type recorded notes
        // get.
        assertEquals("voice", lastMessage().mediaType);
        assertEquals(song.length(), (long) lastMessage().mediaSize);
    }

    /** A picked file that can't be read: the code's own answer, and nothing is sent. */
    @Test
    public void missingFileIsRefused() throws Exception {
        ChatThreadActivity activity = open();
        // gone.pdf is never written, so opening it fails before any upload starts.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.pdf");
        attach(activity, "Document", Uri.fromFile(gone));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // MediaUploadTask shows a custom-view toast (no toast text): read its TextView.
        ViewGroup toastView = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Couldn't read that file.", ((TextView) toastView.getChildAt(0)).getText().toString());
        // Sending stays off and nothing is stored, because the refused file never reaches the
        // server.
        assertFalse(activity.sending);
        assertTrue(chat.messages.isEmpty());
    }

    /** The mic button records a voice note; the second tap stops it for the voice bar, which plays it back; Send sends it with its length; its bubble plays it. */
    @Test
    public void recordsAndSendsVoiceNote() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric's player reports a 900 ms duration and no preparation delay for any source.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(900, 0));
        ChatThreadActivity activity = open();
        activity.findViewById(R.id.chatVoice).performClick();
        // The first tap starts recording and sets recordingFile, which the test then fills with
        // the header bytes.
        assertNotNull(activity.recorder);
        // The recorder's output: the device's encoder writes the file (here the test does).
        try (FileOutputStream out = new FileOutputStream(activity.recordingFile)) {
            out.write(M4A_HEADER);
        }
        // The note's length is wall-clock time between the taps (half a second at least).
        Thread.sleep(600);
        activity.findViewById(R.id.chatVoice).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatVoiceBar).getVisibility());
        activity.findViewById(R.id.chatVoicePlay).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(activity.playingAudioId));
        // The voice bar plays the local recording before it is sent, so the shared player's source
        // is the file's own path and the server still holds no message.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(activity.recordingFile.getAbsolutePath()), shadowOf(unnamed.AudioPlayerController.player).getDataSource());
        assertTrue(lastMessage() == null);
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> lastMessage() != null && !activity.sending);
        assertEquals(View.GONE, activity.findViewById(R.id.chatVoiceBar).getVisibility());
        assertEquals("voice", lastMessage().mediaType);
        // The 600 ms of real sleep between the taps is the lower bound for the stored length.
        assertTrue(lastMessage().durationMs >= 600);

        // The sent note's bubble plays it (the device's player: Robolectric's, told the note's length).
        waitFor(() -> findById(activity.findViewById(R.id.chatMessages), R.id.bubbleVoicePlayBtn) != null);
        findById(activity.findViewById(R.id.chatMessages), R.id.bubbleVoicePlayBtn).performClick();
        waitFor(() -> unnamed.AudioPlayerController.player != null && unnamed.AudioPlayerController.player.isPlaying());
        assertTrue(unnamed.AudioPlayerController.isPlayingId(lastMessage().id));
        // The player lives in a static field, so it is released here rather than left playing into
        // later tests.
        unnamed.AudioPlayerController.release();
    }

    /** Bob's two voice notes: playing the second stops the first, whose row shows play and its length again. */
    @Test
    public void secondVoiceNoteStopsTheFirst() throws Exception {
        // Every note reports 65 000 ms, which a row prints as 1:05.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65000, 0));
        for (String note : new String[] {"a.m4a", "b.m4a"}) {
            // Each note is a multipart upload built by hand as bob. It has a durationMs field of
            // 65000, then a media part named after the note holding the header bytes, and then the
            // closing boundary.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/meetup/chat/" + chat.id + "/send-media").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Cookie", bobCookie);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
            c.setDoOutput(true);
            c.getOutputStream().write(("--xx\r\nContent-Disposition: form-data; name=\"durationMs\"\r\n\r\n65000\r\n--xx\r\nContent-Disposition: form-data; name=\"media\"; filename=\""
                    + note + "\"\r\nContent-Type: audio/mp4\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            c.getOutputStream().write(M4A_HEADER);
            c.getOutputStream().write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
            assertEquals(200, c.getResponseCode());
        }
        ChatThreadActivity activity = open();
        View first = bubble(activity, "a.m4a");
        first.findViewById(R.id.bubbleVoicePlayBtn).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(chat.messages.get(0).id));
        // 1.5 s of looper time pass on the first note before the second is started.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        bubble(activity, "b.m4a").findViewById(R.id.bubbleVoicePlayBtn).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(chat.messages.get(1).id));
        first = bubble(activity, "a.m4a");
        assertEquals(R.drawable.ic_play_triangle, shadowOf(((android.widget.ImageView) first.findViewById(R.id.bubbleVoicePlayBtn)).getDrawable()).getCreatedFromResId());
        // Even after 1.5 s of play, the stopped note reads 0:00 of 1:05 (65 000 ms is 1 min 5 s),
        // so stopping resets its position.
        assertEquals("0:00 / 1:05", ((TextView) first.findViewById(R.id.bubbleVoiceDuration)).getText().toString());
        unnamed.AudioPlayerController.release();
    }

    /** The thread's mini player pausing Bob's note, the voice bar then playing, and Bob's note again: each stopped note shows play. */
    @Test
    public void stoppedVoiceNotesShowPlay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65000, 0));
        // Bob's note here has no durationMs part, only the media.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/meetup/chat/" + chat.id + "/send-media").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", bobCookie);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setDoOutput(true);
        c.getOutputStream().write(("--xx\r\nContent-Disposition: form-data; name=\"media\"; filename=\"a.m4a\"\r\nContent-Type: audio/mp4\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        c.getOutputStream().write(M4A_HEADER);
        c.getOutputStream().write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        ChatThreadActivity activity = open();
        // Alice's own recording is made and stopped, so the voice bar is ready to play it.
        activity.findViewById(R.id.chatVoice).performClick();
        try (FileOutputStream out = new FileOutputStream(activity.recordingFile)) {
            out.write(M4A_HEADER);
        }
        Thread.sleep(600);
        activity.findViewById(R.id.chatVoice).performClick();
        // Bob's note is the only stored message, so index 0 holds its id.
        long bobsNote = chat.messages.get(0).id;
        bubble(activity, "a.m4a").findViewById(R.id.bubbleVoicePlayBtn).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(bobsNote));
        // The mini player's button pauses whatever note is playing now, which is bob's.
        activity.findViewById(R.id.miniVoicePlayBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_play_triangle, icon(bubble(activity, "a.m4a").findViewById(R.id.bubbleVoicePlayBtn)));
        activity.findViewById(R.id.chatVoicePlay).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(activity.playingAudioId));
        // Starting the voice bar shows pause on its own button.
        assertEquals(R.drawable.ic_pause_bars, icon(activity.findViewById(R.id.chatVoicePlay)));
        bubble(activity, "a.m4a").findViewById(R.id.bubbleVoicePlayBtn).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(bobsNote));
        // Switching to bob's note turns the voice bar's button back to play.
        assertEquals(R.drawable.ic_play_triangle, icon(activity.findViewById(R.id.chatVoicePlay)));
        activity.findViewById(R.id.chatVoicePlay).performClick();
        waitFor(() -> unnamed.AudioPlayerController.isPlayingId(activity.playingAudioId));
        // When the voice bar takes over again, bob's row returns to play.
        assertEquals(R.drawable.ic_play_triangle, icon(bubble(activity, "a.m4a").findViewById(R.id.bubbleVoicePlayBtn)));
        unnamed.AudioPlayerController.release();
    }

    private static int icon(View button) {
        // Returns the drawable's resource id as recorded by Robolectric's drawable shadow.
        return shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId();
    }

    /** A recorded voice note is removed unsent; of two picked photos one is removed and the other sent. */
    @Test
    public void removesPendingAttachments() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatThreadActivity activity = open();
        // The remove buttons share this container: the voice note's is labelled Remove, and each
        // photo's is Remove followed by a 1-based number.
        View removes = activity.findViewById(R.id.chatAttachmentRemove);
        activity.findViewById(R.id.chatVoice).performClick();
        try (FileOutputStream out = new FileOutputStream(activity.recordingFile)) {
            out.write(M4A_HEADER);
        }
        Thread.sleep(600);
        activity.findViewById(R.id.chatVoice).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatVoiceBar).getVisibility());
        find(removes, "Remove").performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.chatVoiceBar).getVisibility());
        assertEquals(View.GONE, removes.getVisibility());
        // With the note removed and no text typed, Send is disabled again.
        assertFalse(activity.findViewById(R.id.chatSend).isEnabled());

        Uri beach = Uri.fromFile(write("beach.png", png()));
        Uri dunes = Uri.fromFile(write("dunes.png", png()));
        activity.findViewById(R.id.chatAttach).performClick();
        tap("Photo");
        // A multi-select picker answers through ClipData, with one item per photo, rather than
        // through the intent's data uri.
        android.content.ClipData picked = android.content.ClipData.newRawUri("", beach);
        picked.addItem(new android.content.ClipData.Item(dunes));
        Intent result = new Intent();
        result.setClipData(picked);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        assertEquals("2 photos to send", ((TextView) activity.findViewById(R.id.chatAttachmentLabel)).getText().toString());
        // Remove 1 takes out the first photo picked, beach.png, leaving dunes.png.
        find(removes, "Remove 1").performClick();
        assertEquals("1 photo to send", ((TextView) activity.findViewById(R.id.chatAttachmentLabel)).getText().toString());
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> lastMessage() != null && !activity.sending);
        // The extra 300 ms gives a second upload time to arrive, so a single stored message shows
        // that only one photo went out.
        Thread.sleep(300);
        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("dunes.png", chat.messages.get(0).mediaName);
        }
    }

    /** The first view under root with the given id, or null. */
    private static View findById(View root, int id) {
        // A null root gives null. A view whose id matches but is not shown is skipped, and the
        // search continues into its children.
        if (root == null) return null;
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findById(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row labelled label on the sheet or dialog shown last. */
    private static void tap(String label) {
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label)).performClick();
    }

    /** The bubble (list row) that shows text. */
    private static View bubble(ChatThreadActivity activity, String text) {
        // Finds the text's view first, then climbs parent by parent until the next parent is the
        // message list. The result is the whole row, which is what takes the long-press.
        return bubble(activity, find(activity.findViewById(R.id.chatMessages), text));
    }

    /** The bubble (list row) that holds v. */
    private static View bubble(ChatThreadActivity activity, View v) {
        while (v.getParent() != activity.findViewById(R.id.chatMessages)) v = (View) v.getParent();
        return v;
    }

    /** Long-press, Delete, "Delete for everyone": the bubble says the message was deleted. */
    @Test
    public void deletesOwnMessageForEveryone() throws Exception {
        ChatThreadActivity activity = open();
        activity.binding.messageInput.setText("oops");
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> find(activity.findViewById(R.id.chatMessages), "oops") != null);
        bubble(activity, "oops").performLongClick();
        // Delete opens a second choice; Delete for everyone marks the stored message deleted and
        // removes its text from the bubble.
        tap("Delete");
        tap("Delete for everyone");
        waitFor(() -> find(activity.findViewById(R.id.chatMessages), "oops") == null);
        assertTrue(lastMessage().deleted);
        assertNull(find(activity.findViewById(R.id.chatMessages), "oops"));
    }

    /** Long-press, Edit on own messages (one loaded with the thread, one sent here): each shows its new text. */
    @Test
    public void editsOwnMessages() throws Exception {
        synchronized (server.store()) {
            Store.Message m = new Store.Message();
            m.id = server.store().nextId();
            // The message is sent by alice a minute ago, so it loads with the thread as one of her
            // own.
            m.senderId = chat.userA;
            m.body = "helo";
            m.createdAt = System.currentTimeMillis() - 60000;
            chat.messages.add(m);
        }
        ChatThreadActivity activity = open();
        activity.binding.messageInput.setText("wrold");
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> !activity.sending && find(activity.findViewById(R.id.chatMessages), "wrold") != null);
        // Each pair edits one message: first the older one loaded with the thread, then the one
        // sent in this test.
        for (String[] edit : new String[][] {{"helo", "hello"}, {"wrold", "world"}}) {
            bubble(activity, edit[0]).performLongClick();
            tap("Edit");
            activity.binding.messageInput.setText(edit[1]);
            // After Edit, Send applies the typed text to the chosen message, and its old text
            // leaves the list.
            activity.findViewById(R.id.chatSend).performClick();
            waitFor(() -> find(activity.findViewById(R.id.chatMessages), edit[1]) != null);
            assertNotNull(find(activity.findViewById(R.id.chatMessages), edit[1]));
            assertNull(find(activity.findViewById(R.id.chatMessages), edit[0]));
        }
        // The newest stored message now carries the edited text.
        assertEquals("world", lastMessage().body);
    }

    /** Long-press, Select: the selection bar shows the count; Back leaves selection mode. */
    @Test
    public void selectShowsSelectionBar() throws Exception {
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=pick+me");
        ChatThreadActivity activity = open();
        bubble(activity, "pick me").performLongClick();
        tap("Select");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatSelectionBar).getVisibility());
        assertEquals("1 selected", activity.binding.label.getText().toString());
        // Back is consumed by selection mode: the bar hides and the thread stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.chatSelectionBar).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Select, Forward, a handle typed: the chat with Carol is started and the message forwarded there. */
    @Test
    public void forwardsSelectedMessageToNewChat() throws Exception {
        // Signing carol in gives her an account; the returned cookie is not used.
        server.signIn("carol");
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=pass+it+on");
        ChatThreadActivity activity = open();
        bubble(activity, "pass it on").performLongClick();
        tap("Select");
        activity.findViewById(R.id.chatForward).performClick();
        // The forward dialog's first text field takes the handle, at sign included.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) firstOf(picker.getWindow().getDecorView(), android.widget.EditText.class)).setText("@carol");
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Forwarded.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Forwarded.", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            long carol = server.store().userByHandle("carol").id;
            Store.Conversation started = null;
            // The started conversation is found by membership; carol belongs to no other
            // conversation.
            for (Store.Conversation c : server.store().conversations.values()) if (c.has(carol)) started = c;
            assertEquals("pass it on", started.messages.get(0).body);
        }
    }

    /** Long-press, React: the sheet's 👍 cell reacts with 👍; its ➕ cell reacts with a typed emoji, and an empty entry sends nothing. */
    @Test
    public void reactsFromTheReactionSheet() throws Exception {
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=hi+alice");
        ChatThreadActivity activity = open();
        bubble(activity, "hi alice").performLongClick();
        tap("React");
        tap("\ud83d\udc4d");
        waitFor(() -> find(activity.findViewById(R.id.chatMessages), "\ud83d\udc4d") != null);
        synchronized (server.store()) {
            // The stored reactions hold just this one emoji.
            assertEquals("[\ud83d\udc4d]", lastMessage().reactions.keySet().toString());
        }
        // Two more rounds go through the custom-entry cell: a blank entry first, then a typed
        // emoji.
        for (String typed : new String[] {" ", "\ud83c\udf89"}) {
            bubble(activity, "hi alice").performLongClick();
            tap("React");
            tap("\u2795");
            android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) firstOf(prompt.getWindow().getDecorView(), android.widget.EditText.class)).setText(typed);
            prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> find(activity.findViewById(R.id.chatMessages), "\ud83c\udf89") != null);
        synchronized (server.store()) {
            // The stored reactions now hold only the typed emoji, so a new reaction replaces the
            // earlier one.
            assertEquals("[\ud83c\udf89]", lastMessage().reactions.keySet().toString());
        }
        // Three attempts produce two react requests, one for the first cell and one for the typed
        // emoji; the blank entry sends none.
        assertEquals(2, java.util.Collections.frequency(server.requests(), "POST /meetup/chat/" + chat.id + "/messages/" + lastMessage().id + "/react"));
    }

    /** The first view under v of the given class, or null. */
    private static View firstOf(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = firstOf(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** While the thread is open, Bob's typing and his new message show up; the earlier ones stay. */
    @Test
    public void showsTypingAndNewMessagesWhileOpen() throws Exception {
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=first");
        ChatThreadActivity activity = open();
        bobPosts("/meetup/chat/" + chat.id + "/typing", "");
        bobPosts("/meetup/chat/" + chat.id + "/send", "body=second");
        // Each round moves the looper clock 1 s forward and sleeps 50 ms, up to 100 rounds, so
        // timed polls fire while bob's message travels.
        for (int i = 0; i < 100 && find(activity.findViewById(R.id.chatMessages), "second") == null; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertNotNull(find(activity.findViewById(R.id.chatMessages), "second"));
        assertEquals("bob is typing\u2026", activity.binding.footnote.getText().toString());
        // A fresh layout after the update must still show the message that was loaded at open.
        activity.binding.suggestionList.requestLayout();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity.findViewById(R.id.chatMessages), "first"));
    }

    /** Bob's photo, tapped, opens the viewer on it within the thread's photos. */
    @Test
    public void tappedPhotoOpensViewerWithGallery() throws Exception {
        File photo = write("bob.png", png());
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/meetup/chat/" + chat.id + "/send-media").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", bobCookie);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setDoOutput(true);
        // Bob uploads real PNG bytes as a multipart media part.
        c.getOutputStream().write("--xx\r\nContent-Disposition: form-data; name=\"media\"; filename=\"bob.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        c.getOutputStream().write(java.nio.file.Files.readAllBytes(photo.toPath()));
        c.getOutputStream().write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        ChatThreadActivity activity = open();
        findById(activity.findViewById(R.id.chatMessages), R.id.bubbleImageFrame).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Both the image and the gallery use the server's full address; the gallery holds only the
        // thread's single photo.
        assertEquals(server.url() + lastMessage().mediaUrl, viewer.getStringExtra("image_url"));
        assertEquals(java.util.Arrays.asList(server.url() + lastMessage().mediaUrl), viewer.getStringArrayListExtra("gallery"));
    }

    /** Sends minutes.txt ("Agenda") and taps its bubble. */
    private ChatThreadActivity tapSentDocument() throws Exception {
        ChatThreadActivity activity = open();
        attach(activity, "Document", Uri.fromFile(write("minutes.txt", "Agenda".getBytes(StandardCharsets.UTF_8))));
        // Waiting for the card ensures the upload has finished and the sent document is on screen.
        waitFor(() -> findById(activity.findViewById(R.id.chatMessages), R.id.bubbleDocCard) != null);
        findById(activity.findViewById(R.id.chatMessages), R.id.bubbleDocCard).performClick();
        return activity;
    }

    /** A sent text file, tapped, offers Open: the file's full address goes to the app that opens it. */
    @Test
    public void opensSentDocument() throws Exception {
        ChatThreadActivity activity = tapSentDocument();
        tap("Open");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewing app receives the file's full address on the server, not its relative path.
        assertEquals(server.url() + lastMessage().mediaUrl, view.getDataString());
    }

    /** A sent text file, tapped, offers Save: the file is copied to the place picked (DispatchRunnable 10). */
    @Test
    public void savesSentDocument() throws Exception {
        ChatThreadActivity activity = tapSentDocument();
        tap("Save");
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.txt");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The save picker is answered with a file uri in the cache dir; the copy must then hold
        // the uploaded text.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        waitFor(() -> "Saved.".equals(lastToast()));
        assertEquals("Saved.", lastToast());
        assertEquals("Agenda", new String(java.nio.file.Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    /** The first image shown under v (a sticker of the panel), or null. */
    private static View firstImage(View v) {
        // Only shown image views count, so images in hidden tabs do not match.
        if (v instanceof android.widget.ImageView && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = firstImage(((ViewGroup) v).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    /** The first view at or above v that takes clicks. */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The text of the toast shown last (the app's own toasts carry it in a custom view). */
    private static String lastToast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Returns null when no toast has been shown yet, which keeps early polls in the waits from
        // failing.
        return t.getView() instanceof ViewGroup ? ((TextView) ((ViewGroup) t.getView()).getChildAt(0)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The emoji button's panel: an emoji goes into the text; a sticker of the user's is sent with it. */
    @Test
    public void emojiPanelTypesEmojiAndSendsSticker() throws Exception {
        ChatThreadActivity activity = open();
        attach(activity, "Photo", Uri.fromFile(write("cat.png", png())));
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> findById(activity.findViewById(R.id.chatMessages), R.id.bubbleImageFrame) != null);
        // The long-press goes to the whole row holding the image frame.
        bubble(activity, findById(activity.findViewById(R.id.chatMessages), R.id.bubbleImageFrame)).performLongClick();
        tap("Save as sticker");
        tap("Keep original photo");
        // The sticker upload is first awaited as a request in the server's log, then through its
        // toast.
        waitFor(() -> server.requests().contains("POST /hub/stickers"));
        // BackgroundTask4 0 reads the photo from its full address, then ChatThreadAction 5 tells how it went.
        waitFor(() -> "Saved to your stickers".equals(lastToast()));
        assertEquals("Saved to your stickers", lastToast());

        // binding.deleteButton opens the panel inside binding.overlay, where the emoji, Stickers
        // and GIF tabs are found.
        activity.binding.deleteButton.performClick();
        waitFor(() -> find(activity.binding.overlay, "\ud83d\udc4f") != null);
        clickable(find(activity.binding.overlay, "\ud83d\udc4f")).performClick();
        // Tapping an emoji types it into the input, where it stays as the message's text.
        assertEquals("\ud83d\udc4f", activity.binding.messageInput.getText().toString());
        clickable(find(activity.binding.overlay, "Stickers")).performClick();
        waitFor(() -> firstImage(activity.binding.overlay) != null);
        clickable(firstImage(activity.binding.overlay)).performClick();
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> "sticker".equals(lastMessage().mediaType));
        // The sticker and the typed emoji go out together in one message.
        assertEquals("\ud83d\udc4f", lastMessage().body);
    }

    /** A GIF picked from the panel's GIF search is first made a sticker of the user's, then sent as one. */
    @Test
    public void emojiPanelSendsSearchedGifAsSticker() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/hub/stickers").openConnection();
        c.setRequestMethod("POST");
        // Alice's cookie is read back from the CookieManager, so this sticker belongs to her.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(server.url()));
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setDoOutput(true);
        // The part is named photo and labelled image/gif, and its bytes are a PNG.
        c.getOutputStream().write("--xx\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"wave.gif\"\r\nContent-Type: image/gif\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        c.getOutputStream().write(png());
        c.getOutputStream().write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        ChatThreadActivity activity = open();
        activity.binding.deleteButton.performClick();
        clickable(find(activity.binding.overlay, "GIF")).performClick();
        // A category chip starts the GIF search, whose results fill gifRecycler.
        find(activity.binding.overlay, "\ud83d\ude02 Funny").performClick();
        waitFor(() -> firstImage(activity.stickerPanel.gifRecycler) != null);
        clickable(firstImage(activity.stickerPanel.gifRecycler)).performClick();
        // attachment is set once the picked GIF has been made a sticker, so Send can follow.
        waitFor(() -> activity.attachment != null);
        activity.binding.messageInput.setText("yay");
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> lastMessage() != null && "sticker".equals(lastMessage().mediaType));
        assertEquals("sticker", lastMessage().mediaType);
        assertEquals("yay", lastMessage().body);
    }

    /** A Live's link typed in the chat shows a preview card with the Live's title; a tap opens the Live viewer on it. */
    @Test
    public void liveLinkPreviewOpensTheViewer() throws Exception {
        bobPosts("/meetup/live", "title=Quiz+night&mode=video");
        // liveOf maps bob's user id to the Live he has just started.
        Long live = server.store().liveOf.apply(server.store().userByHandle("bob").id);
        ChatThreadActivity activity = open();
        // The link is the server's url plus the Live's path, followed by its id.
        activity.binding.messageInput.setText("join me " + server.url() + "/meetup/live/" + live);
        activity.findViewById(R.id.chatSend).performClick();
        waitFor(() -> find(activity.getWindow().getDecorView(), "Quiz night") != null);
        clickable(find(activity.getWindow().getDecorView(), "Quiz night")).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dranotix.dranotix.live.LiveViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the Live's id as a long extra.
        assertEquals((long) live, viewer.getLongExtra("live_id", 0));
    }

    /** Bob's reply to alice's status shows its card; a tap loads the status (MeetupApiTask 8) and opens the status viewer on it. */
    @Test
    public void statusReplyCardOpensTheStatus() throws Exception {
        Store store = server.store();
        Store.Status st = new Store.Status();
        synchronized (store) {
            st.id = store.nextId();
            st.userId = store.userByHandle("alice").id;
            st.kind = "text";
            st.body = "Morning run";
            st.createdAt = store.now();
            // The status expires 86 400 000 ms, one day, after it was made, so it is still current
            // when opened.
            st.expiresAt = st.createdAt + 86_400_000L;
            store.statuses.put(st.id, st);
        }
        bobPosts("/meetup/status/" + st.id + "/reply", "body=Nice+pace");
        ChatThreadActivity activity = open();
        // Because the replied status is alice's own, the card is titled Your status.
        waitFor(() -> find(activity.getWindow().getDecorView(), "Your status") != null);
        clickable(find(activity.getWindow().getDecorView(), "Morning run")).performClick();
        Intent[] viewer = new Intent[1];
        // The array lets the lambda keep the intent it took, since getNextStartedActivity removes
        // it from the queue.
        waitFor(() -> (viewer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(com.dranotix.dranotix.status.StatusViewerActivity.class.getName(), viewer[0].getComponent().getClassName());
        // Finishing here ends the thread before teardown stops the server.
        activity.finish();
    }

    /** A link's preview opens the in-app browser; a download there goes to another app and closes it (DownloadStarter 0). */
    @Test
    public void inAppBrowserHandsDownloadToAnotherApp() throws Exception {
        ChatThreadActivity activity = open();
        activity.binding.messageInput.setText("get it at https://files.example.org/app");
        activity.findViewById(R.id.chatSend).performClick();
        // The preview card shows the link's host as its text.
        waitFor(() -> find(activity.getWindow().getDecorView(), "files.example.org") != null);
        clickable(find(activity.getWindow().getDecorView(), "files.example.org")).performClick();
        ShadowLooper.idleMainLooper();
        // The in-app browser is a DialogFragment tagged link_webview, and its view is the WebView
        // itself.
        androidx.fragment.app.DialogFragment browser = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("link_webview");
        // The download listener is called as the WebView would call it, for an APK of 10 bytes
        // with no user agent or content disposition.
        shadowOf((android.webkit.WebView) browser.getView()).getDownloadListener()
                .onDownloadStart("https://files.example.org/app.apk", "", "", "application/vnd.android.package-archive", 10);
        ShadowLooper.idleMainLooper();
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://files.example.org/app.apk", out.getDataString());
        // Handing the download out also removes the browser fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("link_webview"));
    }

    /** Without a conversation id there is nothing to open. */
    @Test
    public void missingConversationCloses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class);
        ChatThreadActivity activity = Robolectric.buildActivity(ChatThreadActivity.class, open).setup().get();
        // With no conversation_id, the activity finishes during setup and toasts the load error.
        assertTrue(activity.isFinishing());
        assertEquals("Couldn't load this conversation.", ShadowToast.getTextOfLatestToast());
    }
}
