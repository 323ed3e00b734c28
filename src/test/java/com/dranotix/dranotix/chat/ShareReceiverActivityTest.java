package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;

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
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ShareReceiverActivityTest {
    private StubServer server;
    private Store.Conversation chat;

    @Before
    public void signedInWithOneChat() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        String cookie = server.signIn("alice");
        server.signIn("bob");
        CookieManager.getInstance().setCookie(server.url(), cookie);
        Store store = server.store();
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
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Text shared from another app goes to the picked chat, which then opens. */
    @Test
    public void sharedTextIsSentToPickedChatWhichOpens() throws Exception {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "  look at this  ").putExtra("open_after_send", true);
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        waitFor(() -> !activity.targetIds.isEmpty());
        assertEquals(Long.valueOf(chat.id), activity.targetIds.get(0));
        assertEquals("@bob", activity.targetNames.get(0));

        ListView list = activity.findViewById(com.dranotix.meetup.R.id.shareTargets);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("look at this", chat.messages.get(0).body);
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatThreadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(chat.id, opened.getLongExtra("conversation_id", -1));
    }

    /** An image shared from a gallery app is sent to the picked chat as a photo. */
    @Test
    public void sharedImageIsSentToPickedChat() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        assertEquals("1 photo", ((TextView) activity.findViewById(com.dranotix.meetup.R.id.sharePreview)).getText().toString());
        waitFor(() -> !activity.targetIds.isEmpty());

        ListView list = activity.findViewById(com.dranotix.meetup.R.id.shareTargets);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(activity::isFinishing);
        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("image", chat.messages.get(0).mediaType);
            assertEquals(photo.length(), (long) chat.messages.get(0).mediaSize);
        }
    }

    /** A share with neither text nor a file is refused without opening the picker. */
    @Test
    public void emptyShareIsRefused() {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareReceiverActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "   ");
        ShareReceiverActivity activity = Robolectric.buildActivity(ShareReceiverActivity.class, share).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Nothing to share.", ShadowToast.getTextOfLatestToast());
    }
}
