package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Texts shown in place of chat messages' own text (e.g. an edit or a translation that arrived
 * later), by message id; the bubbles of both sides share one map.
 */
public final class MessageTexts {
    public static final MessageTexts SHARED = new MessageTexts();

    private final ConcurrentHashMap<Long, String> texts = new ConcurrentHashMap<>();

    public void set(long messageId, String text) {
        this.texts.put(messageId, text);
    }

    /** The text to show for the message, or null for its own. */
    public String get(long messageId) {
        return this.texts.get(messageId);
    }
}
