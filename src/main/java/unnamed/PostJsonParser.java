/*
 * Maps a post JSON object onto an ImmersivePost, reading each field with a fallback instead of
 * failing when it is absent. Missing numbers and booleans become 0 and false. Some strings get
 * fixed defaults, and fields read through optStringOrNull, the poll and followedByMe can be null.
 * All 25 values are passed to the ImmersivePost constructor in one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PostJsonParser {
    public static ImmersivePost parsePost(JSONObject content) {
        int int32 = content.optInt("id");
        // type defaults to post, kind to media and status to active; a missing createdAt becomes
        // an empty string.
        String optString = content.optString("type", "post");
        String tryEach = DrawableFactory.checkedOptString(optString, "handle", content);
        int int322 = content.optInt("userId");
        String optStringOrNull = ChatMessageParser2.optStringOrNull("ownerPhotoUrl", content);
        String optStringOrNull2 = ChatMessageParser2.optStringOrNull("ownerPhotoPos", content);
        // A missing ownerPhotoPos falls back to the centered position "50% 50%".
        if (optStringOrNull2 == null) {
            optStringOrNull2 = "50% 50%";
        }
        String optStringOrNull3 = ChatMessageParser2.optStringOrNull("photoThumbUrl", content);
        String optStringOrNull4 = ChatMessageParser2.optStringOrNull("photoFullUrl", content);
        JSONArray optJSONArray = content.optJSONArray("photoFullUrls");
        List list;
        // Empty strings are dropped, so ["a", "", "b"] gives [a, b]; a missing array gives the
        // shared empty list.
        if (optJSONArray != null) {
            IntRange intRange = MathUtils2.range(0, optJSONArray.length());
            ArrayList arrayList = new ArrayList();
            Iterator it = intRange.iterator();
            while (((IntRangeIterator) it).hasNext) {
                String optString2 = optJSONArray.optString(((IntRangeIterator) it).nextInt());
                String str = (optString2.length() > 0) ? optString2 : null;
                if (str != null) {
                    arrayList.add(str);
                }
            }
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        boolean optBoolean = content.optBoolean("isVideo");
        String optStringOrNull5 = ChatMessageParser2.optStringOrNull("caption", content);
        String optString2 = content.optString("kind", "media");
        int int323 = content.optInt("likeCount");
        boolean optBoolean2 = content.optBoolean("likedByMe");
        int int324 = content.optInt("commentCount");
        int int325 = content.optInt("giftCount");
        int int326 = content.optInt("views");
        String optString3 = content.optString("createdAt");
        boolean optBoolean3 = content.optBoolean("isOwner");
        String optString4 = content.optString("status", "active");
        // followedByMe stays null when the key is missing or JSON null, so "unknown" is kept apart
        // from false.
        Boolean valueOf = ((!content.has("followedByMe")) || content.isNull("followedByMe")) ? null : Boolean.valueOf(content.optBoolean("followedByMe"));
        boolean optBoolean4 = content.optBoolean("savedByMe");
        int int327 = content.optInt("repostCount");
        boolean optBoolean5 = content.optBoolean("repostedByMe");
        JSONObject optJSONObject = content.optJSONObject("poll");
        Poll result3 = null;
        // A poll that throws anything while parsing is wrapped in a Failure and becomes null, so
        // the post is still returned.
        if (optJSONObject != null) {
            Object str2;
            try {
                str2 = PollParser.parsePoll(optJSONObject);
            } catch (Throwable t) {
                str2 = new Failure(t);
            }
            if (!(str2 instanceof Failure)) {
                result3 = (Poll) str2;
            }
        }
        return new ImmersivePost(int32, optString, tryEach, int322, optStringOrNull, optStringOrNull2, optStringOrNull3, optStringOrNull4, list, optBoolean, optStringOrNull5, optString2, int323, optBoolean2, int324, int325, int326, optString3, optBoolean3, optString4, valueOf, optBoolean4, int327, optBoolean5, result3);
    }
}
