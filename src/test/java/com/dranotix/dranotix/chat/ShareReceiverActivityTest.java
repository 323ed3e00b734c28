/*
 * Robolectric tests for the screen that receives ACTION_SEND and ACTION_SEND_MULTIPLE shares from
 * other apps and sends them into a chosen chat. Setup starts a stub backend, signs in alice by
 * cookie and bob, and puts one alice–bob conversation straight into the store; that chat is the
 * only picker entry the tests expect. Each sending test builds a share intent and waits for the
 * picker's adapter to fill from the backend. It then ticks the first row and taps Send through
 * tickFirstAndSend, and waits for the screen to finish. Last, it reads chat.messages under the
 * store lock to see what arrived. A blank text share is expected to be refused before any picker
 * appears.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import server.StubServer;
import unnamed.RecipientItem;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ShareReceiverActivityTest {
    private StubServer server;
    /**
     * The conversation seeded in setup; after a send, tests read its messages list directly from
     * the store.
     */
    private Store.Conversation chat;

    @Before
    public void signedInWithOneChat() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        // Only alice's cookie is kept; bob's sign-in just makes him exist as the other side of the
        // chat.
        String cookie = server.signIn("alice");
        server.signIn("bob");
        CookieManager.getInstance().setCookie(server.url(), cookie);
        Store store = server.store();
        // The conversation is built under the store's lock so other code that synchronizes on the
        // store sees it added in one step.
        synchronized (store) {
            chat = new Store.Conversation();
            chat.id = store.nextId();
            chat.userA = store.userByHandle("alice").id;
            chat.userB = store.userByHandle("bob").id;
            store.conversations.put(chat.id, chat);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times at 50 ms, about 15 seconds, and returns quietly if the condition
        // never holds; the following assertions then fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Ticks the first chat of the picker (its row) and taps Send. */
    private static void tickFirstAndSend(ShareReceiverActivity activity) {
        RecyclerView list = activity.findViewById(com.dranotix.meetup.R.id.shareTargets);
        // A RecyclerView creates no child rows until it is measured and laid out; an exact
        // 1080x1920 size gives the first row space, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicking the row ticks that chat as a target.
        list.getChildAt(0).performClick();
        activity.findViewById(com.dranotix.meetup.R.id.shareSend).performClick();
    }

    /** Text shared from another app goes to the ticked chat, which then opens. */
    @Test
    public void sharedTextIsSentToPickedChatWhichOpens() throws Exception {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "  look at this  ").putExtra("open_after_send", true);
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        // The picker's items come from a backend request, so the adapter is empty until that
        // answer is handled.
        waitFor(() -> !activity.adapter.items.isEmpty());
        RecipientItem bob = (RecipientItem) activity.adapter.items.get(0);
        // The first picker entry carries the conversation id and shows the other user's handle,
        // "@bob".
        assertEquals(chat.id, bob.id);
        assertEquals("@bob", bob.name);

        tickFirstAndSend(activity);
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("look at this", chat.messages.get(0).body);
        }
        // With open_after_send set, the next started activity is the thread of the chat that was
        // sent to, identified by its conversation id.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatThreadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(chat.id, opened.getLongExtra("conversation_id", -1));
    }

    /** An image shared from a gallery app is sent to the ticked chat as a photo. */
    @Test
    public void sharedImageIsSentToPickedChat() throws Exception {
        // Writes a small real PNG to the cache directory; its byte length is later compared with
        // the stored mediaSize.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A gallery app shares a content URI, whose provider names the file and its type.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider("com.dranotix.meetup.fileprovider", android.content.pm.PackageManager.GET_META_DATA));
        // getUriForFile needs the authority's path configuration from the provider's metadata,
        // which is why the provider was created from resolveContentProvider with GET_META_DATA.
        Uri shared = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.dranotix.meetup.fileprovider", photo);
        // Robolectric's content resolver is given a supplier for this URI, so reads of the shared
        // URI get a fresh stream of the file. Supplier cannot throw a checked exception, so a
        // missing file becomes an AssertionError.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(shared, () -> {
            try {
                return new java.io.FileInputStream(photo);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared);
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        // The preview label is set during creation from the shared stream, before the picker has
        // loaded.
        assertEquals("1 photo", ((TextView) activity.findViewById(com.dranotix.meetup.R.id.sharePreview)).getText().toString());
        waitFor(() -> !activity.adapter.items.isEmpty());

        tickFirstAndSend(activity);
        waitFor(activity::isFinishing);
        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            // A shared image/png is stored as media type "image", with the same size as the file
            // on disk.
            assertEquals("image", chat.messages.get(0).mediaType);
            assertEquals(photo.length(), (long) chat.messages.get(0).mediaSize);
        }
    }

    /** Several images shared at once (ACTION_SEND_MULTIPLE) are each sent to the ticked chat. */
    @Test
    public void severalSharedImagesAreEachSentToPickedChat() throws Exception {
        java.util.ArrayList<Uri> photos = new java.util.ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // These are file URIs, which need no FileProvider setup, unlike the content URI in the
            // single-image test.
            photos.add(Uri.fromFile(photo));
        }
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        // The preview counts the shared streams and uses the plural form for two.
        assertEquals("2 photos", ((TextView) activity.findViewById(com.dranotix.meetup.R.id.sharePreview)).getText().toString());
        waitFor(() -> !activity.adapter.items.isEmpty());

        tickFirstAndSend(activity);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        synchronized (server.store()) {
            // Each image becomes its own message, so two images give two messages in the one chat.
            assertEquals(2, chat.messages.size());
        }
    }

    /** The upload progress names the chat's handle a shared file goes to. */
    @Test
    public void uploadProgressNamesTheChat() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        waitFor(() -> !activity.adapter.items.isEmpty());

        tickFirstAndSend(activity);
        waitFor(activity::isFinishing);
        // The status text is passed as the failure message, so a mismatch shows what was actually
        // displayed; the right arrow followed by "bob" is what names the chat.
        assertTrue(activity.statusView.getText().toString(), activity.statusView.getText().toString().contains("\u2192 bob"));
    }

    /** A share with neither text nor a file is refused without opening the picker. */
    @Test
    public void emptyShareIsRefused() {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "   ");
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        // The check runs right after setup with no waiting, so the refusal and its toast happen
        // while the screen is being created.
        assertTrue(activity.isFinishing());
        assertEquals("Nothing to share.", ShadowToast.getTextOfLatestToast());
    }
}
