/*
 * Converts one profile-page JSON response into a ProfileResult: a list of posts, an optional
 * profile block, an optional shop, counters, flags and paging fields. Each section is read
 * independently with opt* lookups, so missing keys give defaults (false, 0, null or empty) rather
 * than errors. Only malformed structure, such as a non-object entry in the posts array, raises
 * JSONException. followState and avatarHighlight are not constructor arguments; they are assigned
 * after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PageParser {

    public static ProfileResult parse(JSONObject json) throws JSONException {
        // Stays the shared empty list when "posts" is absent or not an array.
        List<ProfilePost> posts = EmptyList.INSTANCE;
        JSONArray rawPosts = json.optJSONArray("posts");
        if (rawPosts != null) {
            // Half-open range, so an array of length 3 visits indices 0, 1 and 2.
            IntRange range_ = MathUtils2.until(0, rawPosts.length());
            // Presizes the list from the range size, with 10 as the hint passed for ranges whose
            // size is not known.
            List<ProfilePost> list = new ArrayList<>(ListUtils.sizeHint(range_, 10));
            for (IntRangeIterator iterator_ = (IntRangeIterator) range_.iterator(); iterator_.hasNext; ) {
                // getJSONObject throws JSONException if an entry is not an object, which aborts
                // the whole parse.
                JSONObject post = rawPosts.getJSONObject(iterator_.nextInt());
                int id = post.optInt("");
                String type = JsonStrings.optStringOrNull("type", post);
                // A post with no type is treated as "post".
                if (type == null) type = "post";
                String status = JsonStrings.optStringOrNull("status", post);
                // A post with no status is treated as "active".
                if (status == null) status = "active";
                String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", post);
                String photoFullUrl = JsonStrings.optStringOrNull("photoFullUrl", post);
                boolean isVideo = post.optBoolean("isVideo");
                String caption = JsonStrings.optStringOrNull("caption", post);
                int likeCount = post.optInt("likeCount");
                boolean likedByMe = post.optBoolean("");
                int commentCount = post.optInt("commentCount");
                int giftCount = post.optInt("giftCount");
                int views = post.optInt("views");
                boolean airOnTv = post.optBoolean("");
                // optString returns an empty string rather than null when createdAt is missing.
                String createdAt = post.optString("createdAt");
                ProfilePost element = new ProfilePost(id, type, status, photoThumbUrl, photoFullUrl,
                        isVideo, caption, likeCount, likedByMe, commentCount, giftCount, views,
                        airOnTv, createdAt);
                list.add(element);
            }
            posts = list;
        }
        // A profile key that is present but explicitly null counts as absent, so profile stays
        // null.
        JSONObject rawProfile = json.has("profile") && !json.isNull("profile")
                ? json.getJSONObject("profile") : null;
        boolean noKey = json.optBoolean("");
        boolean photoGated = json.optBoolean("photoGated");
        boolean capped = json.optBoolean("capped");
        boolean isSelf = json.optBoolean("isSelf");
        boolean viewerHasHandle = json.optBoolean("viewerHasHandle");
        boolean bare = json.optBoolean("bare");
        ProfileInfo profile = null;
        if (rawProfile != null) {
            String handle = rawProfile.optString("handle");
            int userId = rawProfile.optInt("userId");
            String displayName = JsonStrings.optStringOr("", "", rawProfile);
            String countyName = JsonStrings.optStringOrNull("countyName", rawProfile);
            String photoThumbUrl2 = JsonStrings.optStringOrNull("photoThumbUrl", rawProfile);
            String photoPosition = JsonStrings.optStringOrNull("photoPos", rawProfile);
            // With no stored position, the photo is centred.
            if (photoPosition == null) photoPosition = "50% 50%";
            String themeColor = JsonStrings.optStringOrNull("themeColor", rawProfile);
            String coverUrl = JsonStrings.optStringOrNull("coverUrl", rawProfile);
            // Age stays null, not 0, when it is missing or JSON null, so callers can tell
            // "unknown" from zero.
            Integer age = rawProfile.has("age") && !rawProfile.isNull("age")
                    ? rawProfile.optInt("age") : null;
            profile = new ProfileInfo(handle, userId, displayName, countyName, photoThumbUrl2,
                    photoPosition, themeColor, coverUrl, age, JsonStrings.optStringOrNull("bio", rawProfile));
        }
        boolean isBlocked = json.optBoolean("isBlocked");
        JSONObject rawShop = json.optJSONObject("shop");
        ShopInfo shop = null;
        if (rawShop != null) {
            String key = rawShop.optString("key");
            String name = DrawableFactory.checkedOptString(key, "name", rawShop);
            // A missing activeAds counts as 0.
            int activeAds = rawShop.optInt("activeAds", 0);
            shop = new ShopInfo(activeAds, key, name);
            // A shop with an empty key, including a missing one, since optString returns an empty
            // string, is discarded and shop becomes null.
            if (key.length() <= 0) shop = null;
        }
        // liveId is null unless the key holds a non-null value.
        Long liveId = json.has("liveId") && !json.isNull("liveId") ? json.optLong("liveId") : null;
        int followCount = json.optInt("followCount");
        int followingCount = json.optInt("followingCount");
        boolean followingHidden = json.optBoolean("followingHidden");
        boolean isFollowing = json.optBoolean("isFollowing");
        // Like age, postCount stays null rather than 0 when it is absent.
        Integer postCount = json.has("postCount") && !json.isNull("postCount")
                ? json.optInt("postCount") : null;
        boolean hasMore = json.optBoolean("hasMore");
        String nextBefore = JsonStrings.optStringOrNull("nextBefore", json);
        String error = JsonStrings.optStringOrNull("error", json);
        ProfileResult result = new ProfileResult(noKey, photoGated, capped, isSelf, viewerHasHandle, bare, profile,
                isBlocked, shop, liveId, followCount, followingCount, followingHidden, isFollowing,
                posts, postCount, hasMore, nextBefore, error);
        result.followState = JsonStrings.optStringOrNull("followState", json);
        result.avatarHighlight = JsonStrings.optStringOrNull("avatarHighlight", json);
        return result;
    }
}
