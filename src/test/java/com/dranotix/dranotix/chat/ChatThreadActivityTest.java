package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import com.dranotix.meetup.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StubServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatThreadActivityTest {
    private StubServer server;
    private Store.Conversation chat;

    @Before
    public void aliceChatsWithBob() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        server.signIn("bob");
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
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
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
        assertEquals("bob", activity.selection.phone);

        View send = activity.findViewById(R.id.chatSend);
        assertFalse(send.isEnabled());
        activity.binding.messageInput.setText("  hello bob ");
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> !activity.sending && activity.binding.messageInput.getText().length() == 0);

        synchronized (server.store()) {
            assertEquals(1, chat.messages.size());
            assertEquals("hello bob", chat.messages.get(0).body);
        }
    }

    /** Without a conversation id there is nothing to open. */
    @Test
    public void missingConversationCloses() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatThreadActivity.class);
        ChatThreadActivity activity = Robolectric.buildActivity(ChatThreadActivity.class, open).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Couldn't load this conversation.", ShadowToast.getTextOfLatestToast());
    }
}
