package unnamed;

import org.json.JSONObject;

/** Reads the server's answer to a room action into a ChatStartResult. */
public final class JsonParser {
    private JsonParser() {
    }

    /** ok and error as sent; an id missing or JSON null stays null rather than 0. */
    public static ChatStartResult parse(JSONObject json) {
        Long conversationId = json.has("conversationId") && !json.isNull("conversationId")
                ? Long.valueOf(json.optLong("conversationId")) : null;
        Long messageId = json.has("messageId") && !json.isNull("messageId")
                ? Long.valueOf(json.optLong("messageId")) : null;
        return new ChatStartResult(conversationId, messageId, JsonStrings.optStringOrNull("error", json), json.optBoolean("ok", false));
    }
}
