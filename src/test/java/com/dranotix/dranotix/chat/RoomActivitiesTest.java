/*
 * Robolectric tests for creating a room and for the inbox's rooms tab. Each test runs against a
 * fresh StubServer, with alice signed in through a cookie and bob known as a second user. Network
 * calls finish off the main thread, so waitFor polls a condition while draining the main looper,
 * which lets posted callbacks run. Tests then read server.store() directly to see what a screen
 * sent, and use shadowOf(...).getNextStartedActivity() to see which screen it opened. find walks a
 * view tree for a TextView with exact text.
 */
package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.MainActivity;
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
public class RoomActivitiesTest {
    private StubServer server;

    @Before
    public void signedIn() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
        // Alice's session cookie is stored for the server URL, so the app's requests run as alice;
        // bob's cookie is dropped, since he only has to exist as someone to invite.
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        server.signIn("bob");
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times with a 50 ms sleep, about 15 seconds in all, then returns
        // quietly even if the condition is still false; the assertions that follow are what fail.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs whatever was posted to the main thread, such as network results delivered back
            // to the activity.
            ShadowLooper.idleMainLooper();
        }
    }

    /** From the inbox's "new room": a named room with an invitee is made and opens. */
    @Test
    public void createRoomThenOpenIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomCreateActivity.class);
        RoomCreateActivity create = Robolectric.buildActivity(RoomCreateActivity.class, open).setup().get();

        // With the name field still empty, Create only shows a toast and sends nothing, as the
        // empty room map below confirms.
        create.binding.createButton.performClick();
        // showToast shows a custom-view toast (no toast text): read its TextView.
        ViewGroup toastView = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Give your room a name first.", ((TextView) toastView.getChildAt(0)).getText().toString());
        assertTrue(server.store().rooms.isEmpty());

        create.binding.nameInput.setText("Weekend plans");
        // Each handle typed into the invite field is added with the keyboard's Done.
        create.binding.usernameInput.setText("@bob");
        create.binding.usernameInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        create.binding.usernameInput.setText("bob");
        create.binding.usernameInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // "@bob" and "bob" name the same user, so the second Done adds nothing and one member is
        // selected.
        assertEquals(1, create.selectedMembers.size());
        create.binding.createButton.performClick();
        // The create request completes asynchronously, and the screen finishes only after the
        // server answers.
        waitFor(create::isFinishing);

        // The store holds exactly one room at this point, so the first value is the new room.
        Store.Room room = server.store().rooms.values().iterator().next();
        assertEquals("Weekend plans", room.name);
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(RoomThreadActivity.class.getName(), next.getComponent().getClassName());
        // -1 as the default makes a missing extra fail the comparison instead of matching.
        assertEquals(room.id, next.getLongExtra("room_id", -1));

        // The load's success flag is read under a hidden key (ConversationParser), so the room
        // never loads: RoomThreadCallback 7 says so and closes the screen.
        RoomThreadActivity thread = Robolectric.buildActivity(RoomThreadActivity.class, next).setup().get();
        waitFor(() -> thread.loaded);
        toastView = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Couldn't load this room.", ((TextView) toastView.getChildAt(0)).getText().toString());
        assertTrue(thread.isFinishing());
    }

    /** An invitee's chip ✕ takes them back out: the room invites only the one left. */
    @Test
    public void removedInviteeIsNotInvited() throws Exception {
        // Carol is signed in so that a second invitee exists.
        server.signIn("carol");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomCreateActivity.class);
        RoomCreateActivity create = Robolectric.buildActivity(RoomCreateActivity.class, open).setup().get();
        create.binding.nameInput.setText("Book club");
        for (String handle : new String[] {"bob", "carol"}) {
            create.binding.usernameInput.setText(handle);
            create.binding.usernameInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        }
        ((com.google.android.material.chip.Chip) find(create.binding.inviteeChips, "@bob")).performCloseIconClick();
        assertEquals(null, find(create.binding.inviteeChips, "@bob"));
        create.binding.createButton.performClick();
        waitFor(create::isFinishing);

        Store store = server.store();
        Store.Room room = store.rooms.values().iterator().next();
        // invitedBy is keyed by user id, so only carol's id should remain once bob's chip is
        // removed.
        assertEquals(java.util.Set.of(store.userByHandle("carol").id), room.invitedBy.keySet());
    }

    /** The inbox's rooms tab lists the user's rooms, each name on the title line beside the time; tapping one opens its thread. */
    @Test
    public void inboxListsRooms() throws Exception {
        Store store = server.store();
        Store.Room room = new Store.Room();
        // The room is built under the store's lock, so it is added as one step with respect to
        // other code that synchronizes on the store.
        synchronized (store) {
            room.id = store.nextId();
            room.name = "Picnic";
            room.ownerId = store.userByHandle("alice").id;
            // The owner is also entered as a member with the "owner" role, so the room appears as
            // one of alice's.
            room.members.put(room.ownerId, "owner");
            store.addMessage(room.messages, room.ownerId, "bring snacks");
            store.rooms.put(room.id, room);
        }
        // MainActivity opens straight on the chat page through its "url" extra.
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/chat");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, chat).setup().get();
        // The rooms tab exists only once the chat screen has loaded, so the test waits for it
        // before clicking.
        waitFor(() -> main.findViewById(R.id.chatTabRooms) != null);
        main.findViewById(R.id.chatTabRooms).performClick();
        waitFor(() -> find(main.findViewById(R.id.native_feed_container), "Picnic") != null);

        View name = find(main.findViewById(R.id.native_feed_container), "Picnic");
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The time stamp and the name sharing a parent shows they sit on the same title line.
        assertEquals(row.findViewById(R.id.chatRowStamp).getParent(), name.getParent());
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomThreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.id, next.getLongExtra("room_id", -1));
    }

    /**
     * Depth-first search in pre-order: returns the first TextView whose whole text equals the
     * argument, or null when no view in the tree matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
