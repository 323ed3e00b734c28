/*
 * Drives the call screen and the call notifications against a StubServer started fresh for each
 * test, with the app signed in as alice. Incoming calls are made by writing a Store.Call and
 * handing a push intent to DranotixMessagingService. Outgoing calls are made by opening
 * CallActivity with a "dial" extra. Server-side answers and hang-ups are written straight into the
 * store, and the app picks them up when its periodic checks run, driven by pollUntil. PhoneCall
 * and ActiveCallId are static, so the teardown resets them to keep one test's call out of the
 * next.
 */
package com.dranotix.dranotix.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.service.notification.StatusBarNotification;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;

import com.dranotix.dranotix.DranotixMessagingService;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;
import unnamed.ActiveCallId;
import unnamed.CallListener;
import unnamed.CallState;
import unnamed.MediaSourceInfo;
import unnamed.PhoneCall;
import unnamed.Renderer;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private StubServer server;
    private Store.User alice;
    private Store.User bob;

    /**
     * Runs before each test: starts the server, points the app at it, signs both users in and
     * grants the microphone permission.
     */
    @Before
    public void signedIn() throws Exception {
        server = new StubServer().start(0);
        // Set before any activity is built, so every screen in the test talks to this server.
        System.setProperty("dranotix.backend", server.url());
        // Only alice's session cookie goes into the app's cookie store, so the app acts as alice;
        // bob is signed in only so his account exists.
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        server.signIn("bob");
        alice = server.store().userByHandle("alice");
        bob = server.store().userByHandle("bob");
        Application app = RuntimeEnvironment.getApplication();
        // Grants RECORD_AUDIO up front so the call screens find the microphone permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Clears the static call state and the active call id, which outlive a test's activities, then
     * stops the server and clears the backend property.
     */
    @After
    public void stopBackend() {
        PhoneCall.reset();
        ActiveCallId.id = null;
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    /**
     * Up to 300 rounds, each sleeping 50 ms of real time for server replies and then running due
     * main-thread tasks, for roughly 15 s in all. It returns quietly on timeout, so callers assert
     * afterwards.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the app's 4 s call checks run (each reads the call from the server) until done. */
    private void pollUntil(BooleanSupplier done) throws InterruptedException {
        // Each of up to 100 rounds advances the main looper clock by 4 s, so a scheduled check
        // falls due in every round. The 50 ms sleep gives its request time to come back.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    /** Bob's app has started a call to alice on the server, and its push rings here. */
    private Store.Call bobRings() {
        // The call is written under the store lock with bob as caller and alice, the app's user,
        // as callee, numbered by nextId.
        Store.Call call = new Store.Call();
        synchronized (server.store()) {
            call.id = server.store().nextId();
            call.callerId = bob.id;
            call.calleeId = alice.id;
            call.startedAt = server.store().now();
            server.store().calls.put(call.id, call);
        }
        // An intent with the push-receive action and the data extras a call push carries.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", "call_incoming").putExtra("callId", Long.toString(call.id)).putExtra("peerHandle", "bob");
        // handleIntent feeds the intent through the messaging service as a delivered push, which
        // posts the ringing notification.
        Robolectric.setupService(DranotixMessagingService.class).handleIntent(push);
        return call;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The ringing notification's action that opens a screen (Answer) or sends a broadcast (Decline). */
    private static PendingIntent ringingAction(boolean answer) {
        // Searches notifications tagged "call_incoming" for the first action whose PendingIntent
        // does or does not open an activity, matching answer. The AssertionError is thrown
        // whenever nothing matches, including when a ringing notification lacks that kind of
        // action.
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            if (!"call_incoming".equals(n.getTag())) continue;
            for (Notification.Action action : n.getNotification().actions) {
                if (shadowOf(action.actionIntent).isActivityIntent() == answer) return action.actionIntent;
            }
        }
        throw new AssertionError("no ringing notification");
    }

    /**
     * Reads endedAt under the store lock, as the server's writes to it happen under the same lock.
     */
    private boolean ended(Store.Call call) {
        synchronized (server.store()) {
            return call.endedAt != null;
        }
    }

    /** Answer on the ringing notification opens the call screen, which answers; Mute and Speaker switch; End hangs up. */
    @Test
    public void answerFromNotificationThenEnd() throws Exception {
        Store.Call call = bobRings();
        // The intent saved inside the Answer PendingIntent is used to build the call screen by
        // hand.
        Intent answer = shadowOf(ringingAction(true)).getSavedIntent();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, answer).setup().get();
        // The call screen answers on its own; the test waits for answeredAt to be set in the
        // store.
        waitFor(() -> call.answeredAt != null);
        assertNotNull(call.answeredAt);
        assertEquals("@bob", activity.nameView.getText().toString());

        activity.muteButton.performClick();
        // Mute acts on the static PhoneCall, not only on the button.
        assertTrue(PhoneCall.muted);
        assertEquals("Muted", activity.muteButton.getText().toString());
        activity.speakerButton.performClick();
        assertEquals("Speaker on", activity.speakerButton.getText().toString());

        // Once the call is answered, the decline button hangs up, so the server's outcome is
        // "completed" rather than "declined".
        activity.declineButton.performClick();
        waitFor(() -> ended(call));
        assertEquals("completed", call.outcome);
        assertEquals(CallState.ENDED, PhoneCall.state);
    }

    /** Decline on the ringing notification (CallActionReceiver) stops the ringing and declines on the server. */
    @Test
    public void declineFromNotification() throws Exception {
        Store.Call call = bobRings();
        // Handling the push stores the call's id as the active call.
        assertEquals(Long.toString(call.id), ActiveCallId.id);
        // send() fires the Decline broadcast, handled by CallActionReceiver.
        ringingAction(false).send();
        waitFor(() -> ended(call));
        assertEquals("declined", call.outcome);
        assertNull(ActiveCallId.id);
        // After the decline, no notification tagged "call_incoming" may remain.
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            assertFalse("call_incoming".equals(n.getTag()));
        }
    }

    /** The chat's call button dials: the server gets the call, and Decline/End hangs up. */
    @Test
    public void dialFromChatStartsAndEndsCall() throws Exception {
        Intent dial = CallActivity.newIntent(RuntimeEnvironment.getApplication(), false, null, "bob", false)
                .putExtra("dial", true);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, dial).setup().get();
        // The state is OUTGOING right after setup, before the server has the call.
        assertEquals(CallState.OUTGOING, PhoneCall.state);
        assertEquals("@bob", activity.nameView.getText().toString());
        // Waits up to 100 × 50 ms for the dial request to create the call on the server.
        for (int i = 0; i < 100 && server.store().calls.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.store().calls.size());

        activity.declineButton.performClick();
        // The state becomes ENDED at once on the click, without waiting for the server.
        assertEquals(CallState.ENDED, PhoneCall.state);
        assertTrue(activity.statusView.getText().length() > 0);
    }

    /** A dialled call connects once the callee answers on the server, and ends when they hang up. */
    @Test
    public void dialledCallConnectsWhenAnsweredAndEndsWhenPeerHangsUp() throws Exception {
        Intent dial = CallActivity.newIntent(RuntimeEnvironment.getApplication(), false, null, "bob", false)
                .putExtra("dial", true);
        Robolectric.buildActivity(CallActivity.class, dial).setup();
        // Once the app holds a current call, the store's only call is the one just dialled.
        waitFor(() -> PhoneCall.currentCall != null);
        Store.Call call = server.store().calls.values().iterator().next();
        synchronized (server.store()) {
            // Answering is done by setting answeredAt in the store; the app only learns of it
            // through its periodic checks.
            call.answeredAt = server.store().now();
        }
        pollUntil(() -> PhoneCall.state == CallState.ACTIVE);
        assertEquals(CallState.ACTIVE, PhoneCall.state);

        synchronized (server.store()) {
            // The peer hanging up is done the same way, through endedAt.
            call.endedAt = server.store().now();
        }
        pollUntil(() -> !PhoneCall.isInCall());
        assertFalse(PhoneCall.isInCall());
    }

    /** Mute pressed while the call rings out holds once the callee answers: the microphone starts muted. */
    @Test
    public void muteWhileCallingCarriesIntoTheCall() throws Exception {
        // This phone's AAC encoder (Robolectric lists none), for the call's microphone stream.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 24000, 1)).build()).build());
        Intent dial = CallActivity.newIntent(RuntimeEnvironment.getApplication(), false, null, "bob", false)
                .putExtra("dial", true);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, dial).setup().get();
        waitFor(() -> PhoneCall.currentCall != null);
        // Mute is pressed while the call is still ringing out, before any answer.
        activity.muteButton.performClick();
        // The media server a start reply names (the stand-in names none).
        PhoneCall.pendingSource = new MediaSourceInfo("rtmp://127.0.0.1:1/call", "alice");
        // null means not seen yet; the listener records the renderer's muted flag the first time
        // it runs with a player in place.
        Boolean[] micMuted = {null};
        CallListener mic = () -> {
            if (micMuted[0] == null && PhoneCall.player != null) micMuted[0] = ((Renderer) PhoneCall.player.target).muted;
        };
        PhoneCall.listeners.add(mic);
        Store.Call call = server.store().calls.values().iterator().next();
        synchronized (server.store()) {
            call.answeredAt = server.store().now();
        }
        pollUntil(() -> micMuted[0] != null);
        // The listener is removed so the static list does not keep it after this test.
        PhoneCall.listeners.remove(mic);
        assertEquals(Boolean.TRUE, micMuted[0]);
    }

    /** "Call back" on a missed call's notification dials the caller. */
    @Test
    public void callBackFromMissedCall() throws Exception {
        // A missed-call push for call id 77, which is not in the store.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", "call_missed").putExtra("callId", "77").putExtra("peerHandle", "bob");
        Robolectric.setupService(DranotixMessagingService.class).handleIntent(push);
        PendingIntent callBack = null;
        // Takes the first action of the "call_missed" notification, which is "Call back".
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            if ("call_missed".equals(n.getTag())) callBack = n.getNotification().actions[0].actionIntent;
        }
        // Building the screen from the saved intent starts an outgoing call to bob.
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, shadowOf(callBack).getSavedIntent()).setup().get();
        assertEquals(CallState.OUTGOING, PhoneCall.state);
        assertEquals("@bob", activity.nameView.getText().toString());
        waitFor(() -> !server.store().calls.isEmpty());
        // The call the server got has bob as callee.
        assertEquals(bob.id, server.store().calls.values().iterator().next().calleeId);
    }
}
