package com.dranotix.dranotix.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import unnamed.CallState;
import unnamed.PhoneCall;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private StubServer server;

    @Before
    public void signedIn() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        server.signIn("bob");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopBackend() {
        PhoneCall.reset();
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    /** The chat's call button dials: the server gets the call, and Decline/End hangs up. */
    @Test
    public void dialFromChatStartsAndEndsCall() throws Exception {
        Intent dial = CallActivity.newIntent(RuntimeEnvironment.getApplication(), false, null, "bob", false)
                .putExtra("dial", true);
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, dial).setup().get();
        assertEquals(CallState.OUTGOING, PhoneCall.state);
        assertEquals("@bob", activity.nameView.getText().toString());
        for (int i = 0; i < 100 && server.store().calls.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.store().calls.size());

        activity.declineButton.performClick();
        assertEquals(CallState.ENDED, PhoneCall.state);
        assertTrue(activity.statusView.getText().length() > 0);
    }
}
