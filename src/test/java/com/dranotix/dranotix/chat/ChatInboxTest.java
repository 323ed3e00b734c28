/*
 * Exercises the chat inbox tab inside MainActivity against the BackendRule server, signed in as
 * alice with carol also registered. Tests seed the shared store under its lock, because server
 * threads read it too. They advance the main looper's clock to fire the inbox's timed refresh or a
 * delayed search. Then they locate rows by their text through find, row and rowMenu and drive the
 * rows' menus. nextScreen reads what the activity started, skipping intents that have no
 * component.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import server.Store;

/** The chat inbox tab: the handle search, its start button and the conversation rows' menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatInboxTest {
    @Rule public BackendRule backend = new BackendRule();

    private MainActivity main;

    @Before
    public void openInbox() throws Exception {
        backend.signIn("alice");
        // The store is shared with the server's request threads, so every write here holds its
        // lock.
        synchronized (backend.store()) {
            backend.store().createUser("carol", "Carol");
        }
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/chat");
        main = Robolectric.buildActivity(MainActivity.class, chat).setup().get();
        // Waits for the search field, which exists only once the chat screen has loaded.
        backend.await(() -> main.findViewById(R.id.chatSearchInput) != null);
    }

    /** Typing a handle reads the cached hits (SwitchCallback 27 to CachedHandlesCallback), then lists the live ones. */
    @Test
    public void searchListsHandles() throws Exception {
        ((EditText) main.findViewById(R.id.chatSearchInput)).setText("car");
        // Moves the main looper's clock 300 ms forward, so a search posted with a delay runs
        // before the wait.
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
        // The store holds just this one conversation, so its first key is the id the opened thread
        // must receive.
        assertEquals((long) backend.store().conversations.keySet().iterator().next(), next.getLongExtra("conversation_id", -1));
    }

    /** Bob's conversation with alice (his message unread), shown once the inbox refreshes (every 15 s). */
    private Store.Conversation bobWrote(String body) throws Exception {
        Store.Conversation c = new Store.Conversation();
        synchronized (backend.store()) {
            Store store = backend.store();
            c.id = store.nextId();
            // Bob is userA and the sender; alice is userB. accepted is true, so the row lands in
            // the main list rather than under Requests.
            c.userA = store.createUser("bob", "Bob").id;
            c.userB = store.userByHandle("alice").id;
            c.accepted = true;
            store.conversations.put(c.id, c);
            store.addMessage(c.messages, c.userA, body);
        }
        // Fifteen seconds of main-looper time fire the inbox's periodic refresh, which picks up
        // the new conversation.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        backend.await(() -> row(body) != null);
        return c;
    }

    /** The inbox row showing text. */
    private View row(String text) {
        // The match is climbed up to the direct child of a RecyclerView, which is the whole row;
        // the result is null when the text is not on screen.
        View v = find(main.findViewById(R.id.native_feed_container), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The row's menu button, then the entry of its sheet. */
    private void rowMenu(String text, String entry) {
        // In the sheet, the entry's text view is not the clickable part; its parent is, so the
        // click goes one level up.
        row(text).findViewById(R.id.chatRowMenuBtn).performClick();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).getParent()).performClick();
    }

    /** A row's menu, Delete, confirmed: the conversation leaves the inbox (POST /meetup/chat/{id}/delete). */
    @Test
    public void rowMenuDeletesConversation() throws Exception {
        Store.Conversation c = bobWrote("see you");
        rowMenu("see you", "Delete");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> row("see you") == null);
        // Deletion is per user: the conversation stays in the store, but alice's id is added to
        // deletedFor.
        assertTrue(c.deletedFor.contains(backend.store().userByHandle("alice").id));
    }

    /** "Preview privately" opens the thread with its messages but leaves them unread. */
    @Test
    public void previewPrivatelyLeavesMessagesUnread() throws Exception {
        Store.Conversation c = bobWrote("are you there?");
        rowMenu("are you there?", "Preview privately");
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, nextScreen()).setup().get();
        backend.await(() -> thread.threadLoaded);
        assertNotNull(find(thread.findViewById(R.id.chatMessages), "are you there?"));
        // Having no lastRead entry for alice shows that the preview loaded the thread without
        // marking it read.
        assertFalse(c.lastRead.containsKey(backend.store().userByHandle("alice").id));
    }

    /** A chat push reloads the inbox on screen (TaskDispatcher2 5), before the 15 s refresh. */
    @Test
    public void chatPushReloadsInbox() throws Exception {
        Store.Conversation c = bobWrote("first");
        synchronized (backend.store()) {
            // The second message reaches the server before the push arrives, so the reload the
            // push triggers finds it.
            backend.store().addMessage(c.messages, c.userA, "second");
        }
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", "message").putExtra("body", "second").putExtra("url", "/meetup/chat/" + c.id);
        // The push is handed straight to the messaging service. No looper time is advanced, so the
        // row can only come from the push's reload and not from the 15 s refresh.
        Robolectric.setupService(com.dranotix.dranotix.DranotixMessagingService.class).handleIntent(push);
        backend.await(() -> row("second") != null);
    }

    /** Bob typing in his thread shows "Typing…" on alice's row (the 15 s refresh's presence poll, TaskRunnable9 20). */
    @Test
    public void partnerTypingShowsOnRow() throws Exception {
        Store.Conversation c = bobWrote("hello");
        // A raw POST with bob's own session cookie and an empty body marks bob as typing on the
        // server.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(backend.server.url() + "/meetup/chat/" + c.id + "/typing").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Cookie", backend.server.signIn("bob"));
        post.setDoOutput(true);
        post.getOutputStream().close();
        assertEquals(200, post.getResponseCode());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        backend.await(() -> row("Typing\u2026") != null);
    }

    /** A message request's Accept, under Requests, reaches POST /meetup/chat/{id}/request/accept (TaskRunnable12 1). */
    @Test
    public void acceptsMessageRequest() throws Exception {
        Store.Conversation c = bobWrote("hi there");
        synchronized (backend.store()) {
            // Turning accepted off after the row has shown moves the conversation under Requests
            // at the next refresh.
            c.accepted = false;
        }
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // The wait covers the refresh that makes the Requests tab visible; clicking it before then
        // would find nothing to list.
        backend.await(() -> main.findViewById(R.id.chatTabRequests).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.chatTabRequests).performClick();
        backend.await(() -> row("hi there") != null);
        rowMenu("hi there", "Accept");
        // accepted is set by the server when it handles the request; the call log then confirms
        // the exact path.
        backend.await(() -> c.accepted);
        assertTrue(backend.called("POST /meetup/chat/" + c.id + "/request/accept"));
    }

    /**
     * New call (SwitchCallback2 3): the recent chats under "Frequently messaged"; one letter asks
     * nothing, "bo" asks the stand-in's handles after 250 ms, and a tap on one dials it (RequestCallback 10).
     */
    @Test
    public void newCallSearchesHandlesAndDials() throws Exception {
        synchronized (backend.store()) {
            Store store = backend.store();
            Store.Conversation c = new Store.Conversation();
            c.id = store.nextId();
            c.userA = store.userByHandle("carol").id;
            c.userB = store.userByHandle("alice").id;
            c.accepted = true;
            store.conversations.put(c.id, c);
            store.addMessage(c.messages, c.userA, "hi");
            // Carol's message makes her a recent chat on the sheet; bob exists only so the search
            // can find him.
            store.createUser("bob", "Bob");
        }
        main.findViewById(R.id.chatSegCalls).performClick();
        backend.await(() -> row("hi") != null);
        // On a quick connection the sheet's chats answer before its first frame: what it has
        // asked by the time its view exists answers then (nothing is held back).
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, View v, android.os.Bundle state) {
                try {
                    // Each time a fragment's view is created, the main thread blocks until an
                    // empty task submitted to ChatApi's executor has run. Work queued there before
                    // that point therefore answers first. Any interruption or failure fails the
                    // test.
                    unnamed.ChatApi.executor.submit(() -> { }).get();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, false);
        main.findViewById(R.id.chatNewCallBtn).performClick();
        // 20 ms of looper time lets the sheet's dialog show, so it is the latest dialog.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.getWindow().getDecorView();
        backend.await(() -> shows(content, "@carol") && shows(content, "Frequently messaged"));
        EditText search = content.findViewById(R.id.newCallSearch);
        search.setText("b");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // 300 ms is past the search delay, so the absence of the call shows that a single letter
        // queries nothing.
        assertFalse(backend.called("GET /meetup/handles.json"));
        search.setText("bo");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Search results replace the recent chats, so carol leaves the list as bob appears.
        backend.await(() -> shows(content, "@bob") && !shows(content, "@carol"));
        View row = find(content, "@bob");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Picking a handle closes the sheet and starts the call screen in dial mode for that
        // handle.
        assertFalse(sheet.isShowing());
        Intent call = nextScreen();
        assertEquals(com.dranotix.dranotix.call.CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("bob", call.getStringExtra(com.dranotix.dranotix.call.CallActivity.EXTRA_HANDLE));
        assertTrue(call.getBooleanExtra("dial", false));
    }

    /** The next screen started, past the permission requests. */
    private Intent nextScreen() {
        // peek leaves the matching intent queued, so two calls in a row return the same screen;
        // only component-less intents ahead of it are consumed.
        Intent next = shadowOf(main).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
            next = shadowOf(main).peekNextStartedActivity();
        }
        return next;
    }

    /**
     * Searches depth-first, parents before children, and returns the first view whose text equals
     * text exactly; returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        return find(v, text) != null;
    }
}
