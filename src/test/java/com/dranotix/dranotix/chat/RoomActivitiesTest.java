package com.dranotix.dranotix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.dranotix.meetup.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        CookieManager.getInstance().setCookie(server.url(), server.signIn("alice"));
        server.signIn("bob");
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

    /** From the inbox's "new room": a named room with an invitee is made and opens. */
    @Test
    public void createRoomThenOpenIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomCreateActivity.class);
        RoomCreateActivity create = Robolectric.buildActivity(RoomCreateActivity.class, open).setup().get();

        create.binding.createButton.performClick();
        // showToast shows a custom-view toast (no toast text): read its TextView.
        ViewGroup toastView = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("Give your room a name first.", ((TextView) toastView.getChildAt(0)).getText().toString());
        assertTrue(server.store().rooms.isEmpty());

        create.binding.nameInput.setText("Weekend plans");
        create.addInvitee("@bob");
        create.addInvitee("bob");
        assertEquals(1, create.selectedMembers.size());
        create.binding.createButton.performClick();
        waitFor(create::isFinishing);

        Store.Room room = server.store().rooms.values().iterator().next();
        assertEquals("Weekend plans", room.name);
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(RoomThreadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(room.id, next.getLongExtra("room_id", -1));

        RoomThreadActivity thread = Robolectric.buildActivity(RoomThreadActivity.class, next).setup().get();
        waitFor(() -> thread.loaded);
        assertEquals("Weekend plans", thread.binding.titleView.getText().toString());

        thread.binding.inputField.setText("see you saturday");
        thread.findViewById(R.id.roomSend).performClick();
        waitFor(() -> !room.messages.isEmpty());
        synchronized (server.store()) {
            assertEquals("see you saturday", room.messages.get(0).body);
        }
    }

    /** A room of alice (owner) and bob with one message from bob, opened as the inbox opens it. */
    private RoomThreadActivity openRoomWithBob(Store.Room room) throws Exception {
        Store store = server.store();
        synchronized (store) {
            room.id = store.nextId();
            room.name = "Picnic";
            room.ownerId = store.userByHandle("alice").id;
            room.members.put(room.ownerId, "owner");
            room.members.put(store.userByHandle("bob").id, "member");
            store.addMessage(room.messages, store.userByHandle("bob").id, "bring snacks");
            store.rooms.put(room.id, room);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomThreadActivity.class).putExtra("room_id", room.id);
        RoomThreadActivity thread = Robolectric.buildActivity(RoomThreadActivity.class, open).setup().get();
        waitFor(() -> thread.loaded);
        return thread;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Long-presses the message's row and taps label on the sheet that opens. */
    private static void menu(RoomThreadActivity thread, String body, String label) {
        View v = find(thread.binding.recyclerView, body);
        while (v.getParent() != thread.binding.recyclerView) v = (View) v.getParent();
        v.performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
    }

    /** Reply on a message shows the reply bar; its close button hides it again. */
    @Test
    public void replyBarCloses() throws Exception {
        RoomThreadActivity thread = openRoomWithBob(new Store.Room());
        menu(thread, "bring snacks", "Reply");
        assertEquals(View.VISIBLE, thread.replyBar.getVisibility());
        find(thread.replyBar, "\u2715").performClick();
        assertEquals(View.GONE, thread.replyBar.getVisibility());
        assertNull(thread.replyTarget);
    }

    /** Report on bob's message, with a reason, reaches the server. */
    @Test
    public void reportsMessage() throws Exception {
        RoomThreadActivity thread = openRoomWithBob(new Store.Room());
        menu(thread, "bring snacks", "Report");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Spam").performClick();
        waitFor(() -> !server.store().reports.isEmpty());
        assertEquals("spam", server.store().reports.get(0).get("reason"));
    }

    /** Attach, Document: the picked file is sent to the room. */
    @Test
    public void sendsDocument() throws Exception {
        Store.Room room = new Store.Room();
        RoomThreadActivity thread = openRoomWithBob(room);
        thread.findViewById(R.id.attachButton).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Document").performClick();
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(doc.toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        ShadowActivity.IntentForResult picker = shadowOf(thread).getNextStartedActivityForResult();
        shadowOf(thread).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        waitFor(() -> room.messages.size() == 2);
        assertEquals("document", room.messages.get(1).mediaType);
    }

    /** Room info lists the members with their roles; the owner promotes bob and then removes him. */
    @Test
    public void ownerManagesMembers() throws Exception {
        Store.Room room = new Store.Room();
        RoomThreadActivity thread = openRoomWithBob(room);
        long bob = server.store().userByHandle("bob").id;
        thread.findViewById(R.id.roomMenu).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Room info").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Promote").performClick();
        waitFor(() -> "admin".equals(room.members.get(bob)));
        assertEquals("admin", room.members.get(bob));
        thread.binding.titleView.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove").performClick();
        waitFor(() -> "1 member".equals(thread.binding.memberCount.getText().toString()));
        assertFalse(room.members.containsKey(bob));
    }
}
