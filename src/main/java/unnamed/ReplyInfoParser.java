package unnamed;

import org.json.JSONObject;

/** Reads the quoted message of a reply: {id, senderId, body, mediaType, deleted}. */
public abstract class ReplyInfoParser {

    /** A missing or JSON-null senderId or mediaType stays null; a missing body reads as "". */
    public static ReplyInfo2 parse(JSONObject json) {
        Long senderId = json.has("senderId") && !json.isNull("senderId") ? json.optLong("senderId") : null;
        String mediaType = json.has("mediaType") && !json.isNull("mediaType") ? json.optString("mediaType") : null;
        return new ReplyInfo2(json.optLong("id"), senderId, json.optString("body"), mediaType, json.optBoolean("deleted"));
    }
}
