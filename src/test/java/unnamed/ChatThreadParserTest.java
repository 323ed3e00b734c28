/*
 * Feeds ChatThreadParser.parse hand-built JSON thread answers and checks the ChatThreadResult it
 * builds. One answer succeeds and carries a conversation, two messages and both block flags; the
 * other is a refusal that carries only an error. Each test only reads fields off its own result,
 * so the tests share no state and can run in any order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat thread answer as the thread screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class ChatThreadParserTest {

    @Test
    public void readsConversationMessagesAndBlockFlags() throws Exception {
        // The conversation has null avatar and delivery fields and a timestamp string as its
        // last-read value. The second message has an empty body but an image media type and a
        // media URL.
        JSONObject json = new JSONObject("{\"ok\":true,"
                + "\"conversation\":{\"id\":7,\"userId\":3,\"handle\":\"ana\",\"name\":\"Ana\",\"avatarUrl\":null,"
                + "\"avatarStyle\":null,\"muted\":true,\"viewerId\":1,\"lastReadAt\":\"2026-01-01T10:00:00Z\",\"lastDeliveredAt\":null},"
                + "\"messages\":[{\"id\":11,\"sender_id\":3,\"body\":\"hi\",\"created_at\":\"2026-01-01T09:59:00Z\"},"
                + "{\"id\":12,\"sender_id\":1,\"body\":\"\",\"created_at\":\"2026-01-01T10:00:00Z\",\"media_type\":\"image\",\"media_url\":\"/m/1.jpg\"}],"
                + "\"blocked\":false,\"iBlocked\":true}");

        ChatThreadResult result = ChatThreadParser.parse(json);

        assertTrue(result.ok);
        assertEquals(7L, result.conversation.id);
        assertEquals(3L, result.conversation.userId);
        assertEquals("ana", result.conversation.handle);
        assertNull(result.conversation.avatarUrl);
        assertTrue(result.conversation.muted);
        // The lastReadAt string is kept as is in lastReadId. A JSON null for lastDeliveredAt comes
        // back as a Java null, not as a string.
        assertEquals("2026-01-01T10:00:00Z", result.conversation.lastReadId);
        assertNull(result.conversation.lastDeliveredId);
        assertEquals(2, result.messages.size());
        // The cast is needed because elements come back untyped. Index 1 is the media message, so
        // its empty body does not drop it from the list.
        ChatMessage second = (ChatMessage) result.messages.get(1);
        assertEquals(12L, second.id);
        assertEquals("image", second.mediaType);
        assertFalse(result.blocked);
        assertTrue(result.iBlocked);
        assertNull(result.error);
    }

    @Test
    public void refusedThreadKeepsErrorAndHasNoMessages() throws Exception {
        // A refusal keeps the server's error text and leaves conversation null. It still gives a
        // non-null, empty message list, so callers can call isEmpty without a null check.
        ChatThreadResult result = ChatThreadParser.parse(new JSONObject("{\"ok\":false,\"error\":\"Not your chat\"}"));

        assertFalse(result.ok);
        assertNull(result.conversation);
        assertTrue(result.messages.isEmpty());
        assertEquals("Not your chat", result.error);
    }
}
