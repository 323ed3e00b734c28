package unnamed;

import org.json.JSONObject;

/**
 * Answers a message request on ChatApi's executor: kind 1 accepts it, kind 0 declines it (which
 * blocks the sender and hides the chat). The callback gets true when the server agreed.
 */
public final class ConversationTask implements Runnable {
    public final long conversationId;
    public final ResultCallback9 callback;
    public final int kind;

    public ConversationTask(long conversationId, ResultCallback9 callback, int kind) {
        this.conversationId = conversationId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        JSONObject json = ChatApi.postJson("/meetup/chat/" + conversationId + (kind == 1 ? "/accept" : "/decline"), "");
        ChatApi.postToMain(callback, json != null && json.optBoolean("ok", false));
    }
}
