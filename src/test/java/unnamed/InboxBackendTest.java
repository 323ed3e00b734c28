/*
 * Calls the chat inbox endpoint on a local test server provided by BackendRule and parses its JSON
 * with InboxParser. The test seeds a conversation straight into the server's Store. It then reads
 * the requests and active views over HTTP with a signed-in cookie. It checks that a conversation
 * moves from requests to active once the other side replies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

/** The stand-in's inbox answer as the chat inbox reads it (InboxParser). */
@RunWith(RobolectricTestRunner.class)
public class InboxBackendTest {
    /**
     * BackendRule supplies the server, its Store and the sign-in helpers used below.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The session cookie sent with each inbox call; it must be set before inbox is called.
     */
    private String cookie;

    private InboxResponse inbox(String view) throws Exception {
        // The view parameter selects which list the endpoint answers with, requests or active.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + "/meetup/chat/api?view=" + view).openConnection();
        c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            return InboxParser.parseInbox(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** A first message from someone new is a request until answered, then it is in the main list. */
    @Test
    public void newChatIsARequestUntilAnswered() throws Exception {
        Store.User bob = backend.signIn("bob");
        Store.User alice = backend.signIn("alice");
        // Both users must exist in the store. The cookie is alice's, so the inbox is seen from her
        // side.
        cookie = backend.server.signIn("alice");
        Store store = backend.store();
        Store.Conversation chat;
        // The conversation and its first message are added while holding the store's lock, the
        // same object the server code synchronizes on.
        synchronized (store) {
            chat = new Store.Conversation();
            chat.id = store.nextId();
            chat.userA = bob.id;
            chat.userB = alice.id;
            store.conversations.put(chat.id, chat);
            // bob sends the first message, so for alice the chat is a request with one unread
            // message.
            server.ChatRoutes.add(store, chat, bob, "hi alice");
        }

        InboxResponse requests = inbox("requests");
        assertEquals(1, requests.requestCount);
        assertEquals(1, requests.conversations.size());
        ChatConversation row = requests.conversations.get(0);
        assertTrue(row.isRequest);
        assertEquals("bob", row.otherHandle);
        assertEquals("hi alice", row.lastBody);
        assertEquals(Long.valueOf(bob.id), row.lastSenderId);
        assertEquals(1, row.unread);
        // While it is still a request, the chat stays out of the active list.
        assertTrue(inbox("active").conversations.isEmpty());

        synchronized (store) {
            // alice's reply moves the chat into the active list and clears the request count.
            server.ChatRoutes.add(store, chat, alice, "hi bob");
        }
        InboxResponse active = inbox("active");
        assertEquals("active", active.view);
        assertEquals(0, active.requestCount);
        assertFalse(active.conversations.get(0).isRequest);
        assertEquals("hi bob", active.conversations.get(0).lastBody);
    }
}
