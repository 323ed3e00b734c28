package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends a sticker as a chat message: kind 1 into a room (group), kind 0 into a one-to-one
 * conversation, with an optional caption. The callback gets a {@link StickerResult} on the main
 * thread, never null.
 */
public final class SendStickerTask implements Runnable {
    public final int kind;
    public final long targetId;
    public final long stickerId;
    public final ResultCallback9 callback;
    public final String caption;

    public SendStickerTask(int kind, long targetId, long stickerId, ResultCallback9 callback, String caption) {
        this.kind = kind;
        this.targetId = targetId;
        this.stickerId = stickerId;
        this.callback = callback;
        this.caption = caption;
    }

    @Override
    public void run() {
        StickerResult result = StickerResult.EMPTY;
        try {
            String form = (kind == 1 ? "roomId=" : "conversationId=") + targetId
                    + "&caption=" + URLEncoder.encode(caption == null ? "" : caption, "UTF-8");
            JSONObject json = ProfileApi.postForm("/meetup/stickers/" + stickerId + "/send", form);
            if (json != null) {
                String error = json.isNull("error") ? null : json.optString("error", null);
                Long messageId = json.has("messageId") && !json.isNull("messageId") ? json.optLong("messageId") : null;
                result = new StickerResult(json.optBoolean("ok", false), error, messageId);
            }
        } catch (java.io.UnsupportedEncodingException e) {
            result = new StickerResult(false, e.getMessage(), null);
        }
        StickerApi.deliver(callback, result);
    }
}
