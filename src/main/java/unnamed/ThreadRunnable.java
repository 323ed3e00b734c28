package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reacts to one message with an emoji: kind 2 in a one-to-one chat, kind 5 in a room. The server's
 * answer (the message's reactions after the change) goes to the callback as a ChatReactionResult
 * on the main thread.
 */
public final class ThreadRunnable implements Runnable {
    public final int kind;
    public final long threadId;
    public final long messageId;
    public final ResultCallback9 callback;
    public final String emoji;

    public ThreadRunnable(int kind, long threadId, long messageId, ResultCallback9 callback, String emoji) {
        this.kind = kind;
        this.threadId = threadId;
        this.messageId = messageId;
        this.callback = callback;
        this.emoji = emoji;
    }

    @Override
    public void run() {
        String area = kind == 5 ? "/meetup/rooms/" : "/meetup/chat/";
        JSONObject json = ChatApi.postJson(area + threadId + "/messages/" + messageId + "/react",
                "emoji=" + URLEncoder.encode(emoji, StandardCharsets.UTF_8));
        ChatReactionResult result;
        if (json == null) {
            result = ChatReactionResult.NETWORK_ERROR;
        } else {
            ArrayList<ChatReaction> reactions = new ArrayList<>();
            JSONArray list = json.optJSONArray("reactions");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject r = list.optJSONObject(i);
                if (r != null) {
                    reactions.add(new ChatReaction(r.optInt("count"), r.optString("emoji"), r.optBoolean("mine")));
                }
            }
            String error = json.isNull("error") ? null : json.optString("error", null);
            result = new ChatReactionResult(error, reactions, json.optBoolean("ok", false));
        }
        ChatApi.postToMain(callback, result);
    }
}
