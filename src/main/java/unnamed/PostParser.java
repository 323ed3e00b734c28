/*
 * Turns one feed post JSON object into a FeedPost, including an optional nested challenge and
 * poll. id is read with getInt, so a missing or non-numeric id throws. Most other fields use
 * org.json opt reads, which fall back to 0, false or "" when a key is absent. Any exception raised
 * here, including a checked JSONException, is rethrown unchanged without being declared.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public abstract class PostParser {

    public static FeedPost parsePost(JSONObject o) {
        try {
            JSONObject jsonObject = o.optJSONObject("challenge");
            Challenge challenge = null;
            if (jsonObject != null) {
                int id = jsonObject.optInt("id");
                String title = jsonObject.optString("title");
                String kind = JsonStrings.optStringOrDefault(title, jsonObject, "kind", "dance");
                // A challenge without a "live" key counts as live.
                boolean live = jsonObject.optBoolean("live", true);
                challenge = new Challenge(id, title, kind, live);
            }
            String ownerPhotoPos = JsonStrings.optStringOrNull("owner_photo_pos", o);
            return new FeedPost(
                o.getInt("id"),
                o.optInt("user_id"),
                o.optString("kind"),
                JsonStrings.optStringOrNull("body", o),
                JsonStrings.optStringOrNull("caption", o),
                o.optString("created_at"),
                o.optInt("air_on_tv") == 1,
                o.optInt("views"),
                o.optString("handle"),
                ownerPhotoPos == null ? "50% 50%" : ownerPhotoPos,
                JsonStrings.optStringOrNull("repost_handle", o),
                o.optInt("likeCount"),
                o.optBoolean("likedByMe"),
                o.optInt("repostCount"),
                o.optBoolean("repostedByMe"),
                o.optInt("commentCount"),
                o.optInt("giftCount"),
                o.optBoolean("is_video"),
                JsonStrings.optStringOrNull("photo_thumb_url", o),
                JsonStrings.optStringOrNull("photo_full_url", o),
                JsonStrings.stringList(o.optJSONArray("photo_thumb_urls")),
                JsonStrings.stringList(o.optJSONArray("photo_full_urls")),
                JsonStrings.optStringOrNull("owner_photo_thumb_url", o),
                (o.has("poll") && !o.isNull("poll")) ? PollParser.parsePoll(o.getJSONObject("poll")) : null,
                o.optBoolean("savedByMe", false),
                (o.has("followedByMe") && !o.isNull("followedByMe")) ? Boolean.valueOf(o.optBoolean("followedByMe")) : null,
                challenge
            );
        } catch (Throwable thrown) {
            // The method never returns normally; the throw keyword only satisfies the compiler's
            // need for a value here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
