/*
 * Builds a CommentItem from one comment JSON object. Fields are read with the JSON library's
 * lenient opt getters, so a missing key becomes a default value instead of throwing an exception.
 */
package unnamed;

import org.json.JSONObject;

public abstract class CommentParser {

    public static CommentItem fromJson(JSONObject json) {

        // A missing number reads as 0, a missing boolean as false, and a missing string as an
        // empty string rather than null.
        int id = json.optInt("id");
        String text = json.optString("body");

        String username = DrawableFactory.checkedOptString(text, "name", json);
        String handle = JsonStrings.optStringOrNull("handle", json);

        boolean mine = json.optBoolean("mine");

        String imageUrl = JsonStrings.optStringOrNull("imageUrl", json);

        boolean isGif = json.optBoolean("isGif");

        // stickerId stays null unless the key exists with a non-null value, because optLong turns
        // a missing or JSON null key into 0, which could not be told apart from a real id of 0.
        Long stickerId = null;
        if (json.has("stickerId") && !json.isNull("stickerId")) {
            stickerId = Long.valueOf(json.optLong("stickerId"));
        }

        String createdAt = json.optString("created_at");

        String photoUrl = JsonStrings.optStringOrNull("photoUrl", json);

        int likeCount = json.optInt("likeCount");
        boolean likedByMe = json.optBoolean("likedByMe");

        int replyCount = json.optInt("replyCount");

        Long parentCommentId = null;
        // Same null-preserving check as stickerId, so an absent parentCommentId is null rather
        // than 0.
        if (json.has("parentCommentId") && !json.isNull("parentCommentId")) {
            parentCommentId = Long.valueOf(json.optLong("parentCommentId"));
        }

        return new CommentItem(
                id,
                text,
                username,
                handle,
                mine,
                imageUrl,
                isGif,
                stickerId,
                createdAt,
                photoUrl,
                likeCount,
                likedByMe,
                replyCount,
                parentCommentId);
    }
}
