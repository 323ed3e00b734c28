package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;

/** The chat inbox tab's handle search and its start button. */
@RunWith(RobolectricTestRunner.class)
public class ChatInboxTest {
    @Rule public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void openInbox() throws Exception {
        backend.signIn("alice");
        synchronized (backend.store()) {
            backend.store().createUser("carol", "Carol");
        }
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/chat");
        main = Robolectric.buildActivity(MainActivity.class, chat).setup().get();
        backend.await(() -> main.findViewById(R.id.chatSearchInput) != null);
    }

    /** Typing a handle reads the cached hits (SwitchCallback 27 to CachedHandlesCallback), then lists the live ones. */
    @Test
    public void searchListsHandles() throws Exception {
        ((EditText) main.findViewById(R.id.chatSearchInput)).setText("car");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        backend.await(() -> shows(main.findViewById(R.id.chatSearchDropdown), "@carol"));
    }

    /** The start button starts a chat with the typed handle (POST /meetup/chat/{handle}) and opens it. */
    @Test
    public void startButtonOpensChat() throws Exception {
        ((EditText) main.findViewById(R.id.chatSearchInput)).setText("@carol");
        main.findViewById(R.id.chatStartBtn).performClick();
        backend.await(() -> nextScreen() != null);
        Intent next = nextScreen();
        assertEquals(ChatThreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((long) backend.store().conversations.keySet().iterator().next(), next.getLongExtra("conversation_id", -1));
    }

    /** The next screen started, past the permission requests. */
    private Intent nextScreen() {
        Intent next = shadowOf(main).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
            next = shadowOf(main).peekNextStartedActivity();
        }
        return next;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
