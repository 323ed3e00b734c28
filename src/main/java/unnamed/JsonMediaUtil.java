/*
 * Turns a status JSON object into a StatusItem, and computes frame lengths from fixed lookup
 * tables. parseStatus fills each absent field from a default or with null. It uses optInteger and
 * JsonStrings.optStringOrNull so that a missing or JSON-null value stays null instead of becoming
 * 0. getFrameLength reads sampleRates by version index and one of the two bitrate tables by half
 * the bitrate index.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonMediaUtil implements UtilityContract {
    public static final int[] versionIds = {1, 2, 3, 6};
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] lowSampleRates = {24000, 22050, 16000};
    public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final int[] bitrateKbps = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] bitrateLowKbps = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * Defaults for a missing key: kind "text", status "active", viewed and canReshare false,
     * ownerId 0, allowReplies and allowReactions true. createdAt falls back to optString's
     * empty-string default.
     */
    public static StatusItem parseStatus(JSONObject obj) {
        int id = obj.optInt("id");
        String kind = obj.optString("kind", "text");
        kind.getClass();
        String url = JsonStrings.optStringOrNull("url", obj);
        String body = JsonStrings.optStringOrNull("body", obj);
        String bgColor = JsonStrings.optStringOrNull("bgColor", obj);
        String createdAt = obj.optString("createdAt");
        createdAt.getClass();
        boolean viewed = obj.optBoolean("viewed", false);
        int ownerId = obj.optInt("ownerId", 0);
        String thumbUrl = JsonStrings.optStringOrNull("thumbUrl", obj);
        String posterUrl = JsonStrings.optStringOrNull("posterUrl", obj);
        Long durationMs = obj.has("durationMs") && !obj.isNull("durationMs") ? Long.valueOf(obj.optLong("durationMs")) : null;
        Integer width = optInteger("width", obj);
        Integer height = optInteger("height", obj);
        String expiresAt = JsonStrings.optStringOrNull("expiresAt", obj);
        String status = obj.optString("status", "active");
        status.getClass();
        boolean allowReplies = obj.optBoolean("allowReplies", true);
        boolean allowReactions = obj.optBoolean("allowReactions", true);
        String myReaction = JsonStrings.optStringOrNull("myReaction", obj);
        Integer views = optInteger("views", obj);
        Integer uniqueViewers = optInteger("uniqueViewers", obj);
        Integer reactions = optInteger("reactions", obj);
        String urlLow = JsonStrings.optStringOrNull("urlLow", obj);
        Integer replies = optInteger("replies", obj);
        String audioUrl = JsonStrings.optStringOrNull("audioUrl", obj);
        String audioTitle = JsonStrings.optStringOrNull("audioTitle", obj);
        JSONObject resharedObj = obj.optJSONObject("resharedFrom");
        // optInt returns 0 when resharedFrom lacks statusId, so the next line turns that, and any
        // non-positive id, into null. Both reshare fields are null when resharedFrom is absent.
        Integer resharedFromId = resharedObj != null ? resharedObj.optInt("statusId") : null;
        if (resharedFromId != null && resharedFromId.intValue() <= 0) resharedFromId = null;
        JSONObject resharedObj2 = obj.optJSONObject("resharedFrom");
        String resharedFromHandle = resharedObj2 != null ? JsonStrings.optStringOrNull("handle", resharedObj2) : null;
        boolean canReshare = obj.optBoolean("canReshare", false);
        return new StatusItem(id, kind, url, body, bgColor, createdAt, viewed, ownerId, thumbUrl, posterUrl, durationMs, width, height, expiresAt, status, allowReplies, allowReactions, myReaction, views, uniqueViewers, reactions, replies, urlLow, audioUrl, audioTitle, resharedFromId, resharedFromHandle, canReshare);
    }

    // Returns -1 when either index is out of range.
    public static int getFrameLength(int versionIndex, int bitrateIndex) {
        // Two bitrate indexes share each table entry: 8 and 9 both give code 4. Valid indexes
        // therefore run from 0 to 37.
        int bitrateCode = bitrateIndex / 2;
        if (versionIndex < 0 || versionIndex >= 3 || bitrateIndex < 0 || bitrateCode >= 19) {
            return -1;
        }
        int sampleRate = sampleRates[versionIndex];
        // For 44100, the odd bit of bitrateIndex is added before doubling: version 1 with index 9
        // gives (139 + 1) * 2 = 280. For the other rates: version 0 with index 8 gives 64 * 4 =
        // 256, and version 2 with index 0 gives 32 * 6 = 192.
        if (sampleRate == 44100) {
            return (bitrateLowKbps[bitrateCode] + (bitrateIndex % 2)) * 2;
        }
        int bitrate = bitrateKbps[bitrateCode];
        return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
    }

    public static Integer optInteger(String key, JSONObject obj) {
        // optInt coerces the stored value, so a key that is present but not numeric yields 0
        // rather than null.
        return (obj.has(key) && !obj.isNull(key)) ? Integer.valueOf(obj.optInt(key)) : null;
    }
}
