/*
 * Converts a browse-page JSON reply into a BrowsePage, and offers a removeAll helper for sets.
 * parseProfile reads the profile cards, the now-playing title, the user's own posts and profile,
 * paging flags, viewer details and birthdays. Optional sections that are absent come back as null,
 * while a missing profiles array yields an empty list. Malformed entries inside the arrays throw
 * JSONException to the caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProfileParser {
    public static BrowsePage parseProfile(JSONObject json) throws JSONException {
        // optJSONArray also returns null when the value is not an array, which likewise leads to
        // an empty list.
        JSONArray profiles = json.optJSONArray("profiles");
        if (profiles == null) {
            profiles = new JSONArray();
        }

        IntRange profilesRange = MathUtils2.until(0, profiles.length());
        int initialCapacity = ListUtils.sizeHint(profilesRange, 10);
        ArrayList<CardItem> profileList = new ArrayList<>(initialCapacity);
        Iterator profileIt = profilesRange.iterator();

        while (true) {
            IntRangeIterator rangeIt = (IntRangeIterator) profileIt;
            if (!rangeIt.hasNext) {
                break;
            }
            // Each element must be an object, or getJSONObject throws and the whole parse fails.
            JSONObject item = profiles.getJSONObject(rangeIt.nextInt());
            CardItem profile = LogHelpers.parseProfile(item);
            profileList.add(profile);
        }

        String nowPlayingTitle;
        if (json.has("nowPlaying") && !json.isNull("nowPlaying")) {
            // optString gives an empty string when the title is missing.
            nowPlayingTitle = json.getJSONObject("nowPlaying").optString("title");
        } else {
            nowPlayingTitle = null;
        }

        int defaultCapacity;
        ArrayList<MyPost> myPosts = null;
        // Unlike myProfile, a myPosts value of JSON null passes has(), and getJSONArray then
        // throws.
        if (json.has("myPosts")) {
            JSONArray postsJson = json.getJSONArray("myPosts");
            IntRange postsRange = MathUtils2.until(0, postsJson.length());
            defaultCapacity = ListUtils.sizeHint(postsRange, 10);
            myPosts = new ArrayList<>(defaultCapacity);
            Iterator postIt = postsRange.iterator();

            while (true) {
                IntRangeIterator rangeIt = (IntRangeIterator) postIt;
                if (!rangeIt.hasNext) {
                    break;
                }
                JSONObject item = postsJson.getJSONObject(rangeIt.nextInt());
                int postId = item.optInt("id");
                String type = item.optString("type", "post");
                String status = JsonStrings.optStringOrDefault(type, item, "status", "active");
                String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", item);
                String photoFullUrl = JsonStrings.optStringOrNull("photoFullUrl", item);
                boolean isVideo = item.optBoolean("isVideo");
                String caption = JsonStrings.optStringOrNull("caption", item);
                int likeCount = item.optInt("likeCount");
                boolean likedByMe = item.optBoolean("likedByMe");
                int commentCount = item.optInt("commentCount");
                int giftCount = item.optInt("giftCount");
                int views = item.optInt("views");
                boolean isRepost = item.optBoolean("isRepost");
                String handle = JsonStrings.optStringOrNull("handle", item);
                int userIdInt = item.optInt("user_id");
                String ownerPhotoThumbUrl = JsonStrings.optStringOrNull("owner_photo_thumb_url", item);
                String ownerPhotoPos = JsonStrings.optStringOrNull("owner_photo_pos", item);
                // A missing owner photo position defaults to 50% 50%; the same default applies to
                // photoPos in myProfile.
                if (ownerPhotoPos == null) {
                    ownerPhotoPos = "50% 50%";
                }

                MyPost post = new MyPost(postId, type, status,
                        photoThumbUrl, photoFullUrl, isVideo, caption,
                        likeCount, likedByMe, commentCount, giftCount,
                        views, isRepost, handle, userIdInt,
                        ownerPhotoThumbUrl, ownerPhotoPos);
                myPosts.add(post);
            }
        }

        MyProfile myProfileObj = null;
        if (json.has("myProfile") && !json.isNull("myProfile")) {
            JSONObject me = json.getJSONObject("myProfile");
            String handle = me.optString("handle");
            String bio = JsonStrings.optStringOrNull("bio", me);
            String countyName = JsonStrings.optStringOrNull("countyName", me);
            String photoThumbUrl = JsonStrings.optStringOrNull("photoThumbUrl", me);
            String photoPos = JsonStrings.optStringOrNull("photoPos", me);
            if (photoPos == null) {
                photoPos = "50% 50%";
            }

            myProfileObj = new MyProfile(handle, bio, countyName, photoThumbUrl, photoPos);
        }

        // page and pages default to 0 when missing, and hasMore defaults to false.
        int page = json.optInt("page");
        int pages = json.optInt("pages");
        boolean hasMore = json.optBoolean("hasMore");
        Boolean viewerHasHandle = null;
        // Three states: null when the key is absent, otherwise its boolean value, with false for a
        // value that is not a boolean.
        if (json.has("viewerHasHandle")) {
            viewerHasHandle = Boolean.valueOf(json.optBoolean("viewerHasHandle"));
        }

        String viewerAvatarUrl = JsonStrings.optStringOrNull("viewerAvatarUrl", json);
        String viewerPhotoPos = JsonStrings.optStringOrNull("viewerPhotoPos", json);
        int myFollowCount = json.optInt("myFollowCount");
        JSONArray bdays = json.optJSONArray("bdays");

        ArrayList<Birthday> birthdays = null;
        // An absent or non-array bdays leaves birthdays null rather than empty.
        if (bdays != null) {
            IntRange birthdaysRange = MathUtils2.until(0, bdays.length());
            defaultCapacity = ListUtils.sizeHint(birthdaysRange, 10);
            birthdays = new ArrayList<>(defaultCapacity);
            Iterator bdayIt = birthdaysRange.iterator();

            while (true) {
                IntRangeIterator rangeIt = (IntRangeIterator) bdayIt;
                if (!rangeIt.hasNext) {
                    break;
                }
                JSONObject item = bdays.getJSONObject(rangeIt.nextInt());
                String handle = item.optString("handle");
                int userId = item.optInt("user_id");
                String photoPos = JsonStrings.optStringOrNull("photo_pos", item);
                String photoThumbUrl = JsonStrings.optStringOrNull("photo_thumb_url", item);

                Birthday bd = new Birthday(userId, handle, photoPos, photoThumbUrl);
                birthdays.add(bd);
            }
        }

        return new BrowsePage(
                page, pages, hasMore,
                profileList, nowPlayingTitle,
                viewerHasHandle, viewerAvatarUrl, viewerPhotoPos,
                myPosts, myProfileObj, myFollowCount, birthdays
        );
    }

    public static boolean removeAll(GuardedAbstractSet set,
                                    Collection collection) {
        // Throws NullPointerException for a null collection.
        collection.getClass();
        // A SetView is turned into a Set first, so that the Set path below can apply.
        if (collection instanceof SetView) {
            collection = ((SetView) collection).toSet();
        }

        boolean isSet = collection instanceof Set;
        boolean removed = false;
        // When the argument is a larger Set, this set is scanned and each of its elements tested
        // with contains. For example, a 3-element set against a 1000-element argument takes 3
        // checks instead of 1000 removals. A larger List is not a Set and takes the loop below.
        if (isSet && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }

        for (Object element : collection) {
            // Returns true if any element was removed; duplicates in the argument do no harm.
            removed |= set.remove(element);
        }

        return removed;
    }
}
