/*
 * Builds a FeedPage from one feed JSON response. The "items" array becomes a list of PostEntry and
 * AdEntry rows, and items of any other kind are skipped. The optional "bdays", "liveNow" and
 * "people" arrays become lists only when their key is present, so an absent key gives null rather
 * than an empty list. Scalar fields use org.json's opt defaults, and a few extra fields are set on
 * the page after it is constructed.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FeedParser {
    /**
     * Throws JSONException when a required part is missing or of the wrong type, for example a
     * post item without a "post" object or an ad without an integer "id".
     */
    public static FeedPage parseFeed(JSONObject jsonObject) throws JSONException {
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray("items");
        // A missing "items" key is treated as an empty array, so the page still builds with no
        // rows.
        JSONArray jSONArray = optJSONArray == null ? new JSONArray() : optJSONArray;
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject2 = jSONArray.getJSONObject(i);
            // optString returns an empty string when "kind" is absent.
            String optString = jsonObject2.optString("kind");
            if (Intrinsics.a(optString, "post")) {
                JSONObject optJSONObject = jsonObject2.getJSONObject("post");
                arrayList.add(new PostEntry(PostParser.parsePost(optJSONObject)));
            } else if (Intrinsics.a(optString, "ad")) {
                JSONObject optJSONObject2 = jsonObject2.getJSONObject("ad");
                ArrayList arrayList2 = new ArrayList();
                // A missing "photo_urls" array gives the ad an empty photo list.
                JSONArray optJSONArray2 = optJSONObject2.optJSONArray("photo_urls");
                if (optJSONArray2 == null) {
                    optJSONArray2 = new JSONArray();
                }
                int length2 = optJSONArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    String string = optJSONArray2.getString(i2);
                    arrayList2.add(string);
                }
                // Only "id" is required. The title and slug default to "" and the price to 0, and
                // the sponsor is marked verified only when the value is exactly 1, so a value of 2
                // gives false.
                FeedAd feedAd = new FeedAd(optJSONObject2.getInt("id"), optJSONObject2.optString("title"), optJSONObject2.optInt("price"), optJSONObject2.optString("slug"), JsonStrings.optStringOrNull("sponsor_name", optJSONObject2), JsonStrings.optStringOrNull("sponsor_store_key", optJSONObject2), optJSONObject2.optInt("sponsor_verified") == 1, arrayList2);
                arrayList.add(new AdEntry(feedAd));
            }
        }
        // Present-but-empty arrays give empty lists, while absent keys leave null. A key that is
        // present but not an array, including JSON null, makes getJSONArray throw.
        ArrayList birthdays = null;
        if (jsonObject.has("bdays")) {
            JSONArray bdays = jsonObject.getJSONArray("bdays");
            int count = bdays.length();
            birthdays = new ArrayList();
            for (int i = 0; i < count; i++) {
                JSONObject entry = bdays.getJSONObject(i);
                String handle = entry.optString("handle");
                // A missing "user_id" becomes 0.
                int userId = entry.optInt("user_id");
                String photoPos = JsonStrings.optStringOrNull("photo_pos", entry);
                String photoThumbUrl = JsonStrings.optStringOrNull("photo_thumb_url", entry);
                birthdays.add(new BirthdayEntry(userId, handle, photoPos, photoThumbUrl));
            }
        }
        ArrayList liveNow = null;
        if (jsonObject.has("liveNow")) {
            JSONArray live = jsonObject.getJSONArray("liveNow");
            int count = live.length();
            liveNow = new ArrayList();
            for (int i = 0; i < count; i++) {
                liveNow.add(LiveMetadataParser.parse(live.getJSONObject(i)));
            }
        }
        ArrayList people = null;
        if (jsonObject.has("people")) {
            JSONArray persons = jsonObject.getJSONArray("people");
            int count = persons.length();
            people = new ArrayList();
            for (int i = 0; i < count; i++) {
                people.add(PersonParser.parse(persons.getJSONObject(i)));
            }
        }
        // The title is null when "nowPlaying" is absent or JSON null; when the object exists but
        // has no title, it is "".
        String nowPlaying = jsonObject.has("nowPlaying") && !jsonObject.isNull("nowPlaying") ? jsonObject.getJSONObject("nowPlaying").optString("title") : null;
        // viewerHasHandle stays null when the key is absent, which keeps "unknown" separate from
        // false.
        FeedPage feedPage = new FeedPage(jsonObject.optString("tab"), jsonObject.optLong("seed"), jsonObject.optInt("page"), jsonObject.optBoolean("hasMore"), arrayList, nowPlaying, jsonObject.has("viewerHasHandle") ? Boolean.valueOf(jsonObject.optBoolean("viewerHasHandle")) : null, JsonStrings.optStringOrNull("viewerAvatarUrl", jsonObject), JsonStrings.optStringOrNull("viewerPhotoPos", jsonObject), birthdays, liveNow, people);
        // The seed is passed as 0 to the constructor when absent, but nextCursor keeps that case
        // as null.
        feedPage.nextCursor = jsonObject.has("seed") ? Long.valueOf(jsonObject.optLong("seed")) : null;
        feedPage.loggedIn = jsonObject.has("loggedIn") ? Boolean.valueOf(jsonObject.optBoolean("loggedIn")) : null;
        feedPage.notice = JsonStrings.optStringOrNull("notice", jsonObject);
        // posts holds the same list instance as the parsed rows, not a copy.
        feedPage.posts = arrayList;
        // Only page numbers above 1 mark the page as an append; a missing page reads as 0 and so
        // gives false.
        feedPage.append = feedPage.page > 1;
        // Missing unread counts default to 0.
        feedPage.unreadMessages = jsonObject.optInt("unreadMessages");
        feedPage.unreadNotifications = jsonObject.optInt("unreadNotifications");
        return feedPage;
    }
}
