/*
 * Exercises the sticker backend calls as two users, switching between them with signIn.
 * makeSticker uploads a small PNG as a multipart "photo" part, as the sticker maker does, and
 * returns the new sticker's id. The first test follows that sticker from the owner's private
 * library, through sharing, into the other user's Discover list and then into that user's library.
 * The second adds a conversation between the two users directly to the store, then sends the
 * sticker into it first as the user who neither made nor saved it and then as its owner. Callback
 * results are caught in AtomicReferences and awaited through the backend rule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

/** The sticker library's backend calls (StickerApi, StickerParser, SendStickerTask) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StickerApiTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Adapts an AtomicReference into the callback type so a test can wait for it to fill;
     * returning KotlinUnit.INSTANCE meets the callback's Object return type.
     */
    private static ResultCallback9 into(AtomicReference<Object> box) {
        return new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                box.set(value);
                return KotlinUnit.INSTANCE;
            }
        };
    }

    /** Makes a sticker from a PNG the way the sticker maker posts it (multipart "photo"). */
    private long makeSticker() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The boundary must match in the Content-Type header and in every delimiter written to the
        // body; the final delimiter ends with "--" to close the multipart body.
        String b = "----t";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + "/hub/stickers").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The cookie comes from the WebView cookie store, so the upload is made as the user who
        // signed in last.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(backend.server.url()));
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"s.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        JSONObject json = ProfileApi.readJson(c);
        Sticker made = StickerParser.parse(json.getJSONObject("sticker"));
        // A freshly made sticker belongs to its maker, so isMine must be true before the id is
        // returned.
        assertTrue(made.isMine);
        return made.id;
    }

    @Test
    public void madeStickerIsInLibraryAndGoesToDiscoverOnceShared() throws Exception {
        backend.signIn("amani");
        long id = makeSticker();
        GifResult library = StickerParser.parseList(ProfileApi.getJson("/meetup/stickers/library"));
        assertTrue(library.success);
        assertEquals(1, library.items.size());
        // A new sticker starts out private, and that is what keeps it out of the other user's
        // Discover list below.
        assertEquals("private", ((Sticker) library.items.get(0)).moderationStatus);

        backend.signIn("baraka");
        // Before the sticker is shared, the other user's Discover list is empty.
        assertTrue(StickerParser.parseDiscover(ProfileApi.getJson("/meetup/stickers/discover")).stickers.isEmpty());
        // Only the owner may share it.
        assertFalse(ProfileApi.postForm("/meetup/stickers/" + id + "/submit", "").optBoolean("ok"));
        backend.signIn("amani");
        // Once the owner submits it, the sticker becomes visible in Discover.
        assertTrue(ProfileApi.postForm("/meetup/stickers/" + id + "/submit", "").optBoolean("ok"));

        backend.signIn("baraka");
        StickerDiscoverResult discover = StickerParser.parseDiscover(ProfileApi.getJson("/meetup/stickers/discover"));
        assertEquals(1, discover.stickers.size());
        assertFalse(((Sticker) discover.stickers.get(0)).isSaved);
        // Saving it (what a Discover tap does) puts it in baraka's library.
        AtomicReference<Object> saved = new AtomicReference<>();
        // addToLibrary answers through the callback, so the test waits until the box is filled.
        StickerApi.addToLibrary(id, into(saved));
        backend.await(() -> saved.get() != null);
        assertTrue(((StickerResult) saved.get()).success);
        // After saving, the sticker shows in baraka's own library marked as saved.
        assertTrue(((Sticker) StickerParser.parseList(ProfileApi.getJson("/meetup/stickers/library")).items.get(0)).isSaved);
    }

    @Test
    public void sendingIntoAChatAddsAStickerMessageAndAStrangerIsRefused() throws Exception {
        Store.User amani = backend.signIn("amani");
        long id = makeSticker();
        Store.User baraka = backend.signIn("baraka");
        long conversationId;
        // The store is locked while the conversation is added because the server side reads the
        // same object.
        synchronized (backend.store()) {
            Store.Conversation c = new Store.Conversation();
            c.id = backend.store().nextId();
            c.userA = amani.id;
            c.userB = baraka.id;
            backend.store().conversations.put(c.id, c);
            conversationId = c.id;
        }
        AtomicReference<Object> refused = new AtomicReference<>();
        // baraka neither made nor saved the private sticker.
        new SendStickerTask(0, conversationId, id, into(refused), "").run();
        // The refusal still comes back through the callback, so the test waits for it and then
        // expects a failure carrying an error message.
        backend.await(() -> refused.get() != null);
        assertFalse(((StickerResult) refused.get()).success);
        assertNotNull(((StickerResult) refused.get()).errorMessage);

        backend.signIn("amani");
        AtomicReference<Object> sent = new AtomicReference<>();
        // The same task run as the owner succeeds; its last argument, "hi", becomes the message
        // body checked below.
        new SendStickerTask(0, conversationId, id, into(sent), "hi").run();
        backend.await(() -> sent.get() != null);
        StickerResult result = (StickerResult) sent.get();
        assertTrue(result.success);
        synchronized (backend.store()) {
            // The message id the send returned must match the conversation's latest message, which
            // is typed "sticker" and carries the text.
            Store.Message m = backend.store().conversations.get(conversationId).last();
            assertEquals(result.messageId.longValue(), m.id);
            assertEquals("sticker", m.mediaType);
            assertEquals("hi", m.body);
        }
    }
}
