/*
 * Robolectric tests of the push messaging service. Each test builds a push intent from key/value
 * extras, hands it to a fresh service through handleIntent, and then checks the resulting
 * notifications, shortcuts, active call id or backend state. Notifications are found by tag: chat
 * pushes use "push:" plus the url, calls use "call_incoming". The token test runs against a local
 * stub server and polls until the token is stored.
 */
package com.dranotix.dranotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import unnamed.ActiveCallId;

@RunWith(RobolectricTestRunner.class)
public class DranotixMessagingServiceTest {

    /** Delivers a push the way the messaging library does: an intent whose extras are the message. */
    private static DranotixMessagingService deliver(String... data) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // data holds alternating keys and values, so i steps by two; an odd count would throw at
        // data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            push.putExtra(data[i], data[i + 1]);
        }
        // setupService creates the service and runs its onCreate, so every delivery uses a new
        // instance.
        DranotixMessagingService service = Robolectric.setupService(DranotixMessagingService.class);
        service.handleIntent(push);
        return service;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the first active notification whose tag equals tag, or null when none is showing.
     */
    private static StatusBarNotification shown(String tag) {
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            if (tag.equals(n.getTag())) return n;
        }
        return null;
    }

    /** A chat message push becomes a notification that opens that chat in the app. */
    @Test
    public void messagePushOpensItsChat() {
        deliver("type", "message", "title", "New message", "body", "see you at 8", "url", "/meetup/chat/12");
        StatusBarNotification n = shown("push:/meetup/chat/12");
        assertNotNull(n);
        assertEquals("New message", n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent is what the notification's PendingIntent fires when tapped.
        Intent opens = shadowOf(n.getNotification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("/meetup/chat/12", opens.getStringExtra("url"));

        // Tapped: the main screen opens that chat's thread.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
        // Launching MainActivity with that intent makes it start the chat thread; the conversation
        // id 12 matches the number at the end of the url.
        Intent thread = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(12L, thread.getLongExtra("conversation_id", -1));
    }

    /** A push from a handle publishes the sender's conversation shortcut, and its notification names it. */
    @Test
    public void messagePushFromHandleNamesItsShortcut() {
        deliver("type", "message", "handle", "bob", "body", "see you at 8", "url", "/meetup/chat/12");
        StatusBarNotification n = shown("push:/meetup/chat/12");
        assertNotNull(n);
        // The shortcut id is "push:" plus the handle, and its short label is the handle with "@"
        // in front.
        assertEquals("push:bob", n.getNotification().getShortcutId());
        android.content.pm.ShortcutManager shortcuts = RuntimeEnvironment.getApplication()
                .getSystemService(android.content.pm.ShortcutManager.class);
        assertEquals("push:bob", shortcuts.getDynamicShortcuts().get(0).getId());
        assertEquals("@bob", shortcuts.getDynamicShortcuts().get(0).getShortLabel().toString());
    }

    /** A ringing call rings until its cancel push arrives; a call push without id shows nothing. */
    @Test
    public void callPushRingsAndCancelClearsIt() {
        deliver("type", "call_incoming", "callId", "77", "peerHandle", "bob");
        assertEquals("77", ActiveCallId.id);
        assertNotNull(shown("call_incoming"));

        deliver("type", "call_cancel", "callId", "77");
        assertNull(ActiveCallId.id);
        assertNull(shown("call_incoming"));

        // Without a callId, no call notification is shown.
        deliver("type", "call_incoming", "peerHandle", "bob");
        assertNull(shown("call_incoming"));
    }

    /** A new push token is registered with the backend. */
    @Test
    public void newTokenIsSentToBackend() throws Exception {
        server.StubServer server = new server.StubServer().start(0);
        try {
            // Points the app at the stub server and signs alice in through a cookie, so the
            // registered token lands in her settings.
            System.setProperty("dranotix.backend", server.url());
            android.webkit.CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
            Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1");
            Robolectric.setupService(DranotixMessagingService.class).handleIntent(token);
            server.Store.User alice = server.store().userByHandle("alice");
            // The token is sent in the background, so this polls up to 300 times, 50 ms apart
            // (about 15 seconds), idling the main looper each time so posted work runs.
            for (int i = 0; i < 300 && !"tok-1".equals(alice.settings.get("fcmToken")); i++) {
                Thread.sleep(50);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            assertEquals("tok-1", alice.settings.get("fcmToken"));
        } finally {
            // Stopping the server and clearing the property happen even when the test fails, so
            // later tests don't inherit the stub address.
            server.stop();
            System.clearProperty("dranotix.backend");
        }
    }
}
