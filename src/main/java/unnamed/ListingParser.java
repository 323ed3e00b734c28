/*
 * Turns the "listing" object inside a response into a Listing, or returns null when that key is
 * absent or not an object. Photos, attributes and similar listings are filtered item by item.
 * Seller, rating, tips, reviews, flags and endpoint strings are read with defaults. The core
 * listing fields come from ImageLoaders.listingFromJson, and string and list extraction is left to
 * JsonStrings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListingParser {
    public static Listing parseListing(JSONObject obj) throws JSONException {
        JSONObject l = obj.optJSONObject("listing");
        if (l == null) return null;
        List<String> photos = new ArrayList<>();
        JSONArray ph = l.optJSONArray("photos");
        if (ph != null) {
            int n = ph.length();
            for (int i = 0; i < n; i++) {
                String v = ph.optString(i);
                // Blank photo strings are treated like missing ones and skipped.
                if (Strings.isBlank(v)) {
                    v = null;
                }
                if (v != null) {
                    photos.add(v);
                }
            }
        }
        List<Pair2> specs = new ArrayList<>();
        JSONArray at = l.optJSONArray("attributes");
        if (at != null) {
            int n = at.length();
            for (int i = 0; i < n; i++) {
                // Each attribute entry must be an object, or JSONException aborts the whole parse;
                // similar entries below are skipped instead.
                JSONObject a = at.getJSONObject(i);
                String label = JsonStrings.stringOrNull("name", a);
                String value = JsonStrings.stringOrNull("value", a);
                // Both name and value must be present and non-blank. For example,
                // {"name":"Size","value":" "} is dropped.
                if (label != null && !Strings.isBlank(label) && value != null && !Strings.isBlank(value)) {
                    specs.add(new Pair2(label, value));
                }
            }
        }
        JSONObject s = l.optJSONObject("seller");
        JSONObject rating = l.optJSONObject("rating");
        SellaListing sim = ImageLoaders.listingFromJson(l);
        String description = JsonStrings.stringOrNull("description", l);
        String seller = s != null ? JsonStrings.stringOrNull("name", s) : null;
        boolean verified = s != null ? s.optBoolean("verified", false) : false;
        String sellerInternalId = s != null ? JsonStrings.stringOrNull("contactEndpoint", s) : null;
        String sendEndpoint = JsonStrings.stringOrNull("messageEndpoint", l);
        String webUrl = JsonStrings.stringOrNull("webUrl", l);

        JSONArray si = l.optJSONArray("similar");
        List similarList;
        // A missing array gives the shared empty list. Otherwise order is kept, and entries that
        // are not objects are left out.
        if (si == null) {
            similarList = EmptyList.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList(si.length());
            int n2 = si.length();
            for (int i = 0; i < n2; i++) {
                JSONObject o = si.optJSONObject(i);
                if (o != null) {
                    arrayList.add(ImageLoaders.listingFromJson(o));
                }
            }
            similarList = arrayList;
        }

        List<String> tips = JsonStrings.stringList(l.optJSONArray("safetyTips"));
        // Reviews go to JsonStrings.objectList together with a function object that refers to the
        // review fromJson method.
        List rev = JsonStrings.objectList(l.optJSONArray("reviews"), new ActionDispatcher2(1, SellaReview.Companion, ReviewParser.class, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/dranotix/dranotix/sella/SellaReview;", 0, 0, 12));
        Double average = null;
        if (rating != null) {
            JSONObject avg;
            // average stays null, not 0.0, when the key is absent or JSON null, so a missing
            // rating differs from a zero rating.
            if (rating.has("average") && !rating.isNull("average")) {
                avg = rating;
            } else {
                avg = null;
            }
            if (avg != null) {
                double d = avg.optDouble("average");
                average = d;
            }
        }

        // The count falls back to 0 when either the rating object or its count is missing.
        int rating_count = rating != null ? rating.optInt("count", 0) : 0;

        boolean canreview = l.optBoolean("canReview", false);
        boolean is_owner = l.optBoolean("isOwner", false);
        String seller_since = (s != null) ? JsonStrings.stringOrNull("since", s) : null;
        String seller_avatar = (s != null) ? JsonStrings.stringOrNull("avatar", s) : null;

        String seller_slug;
        // shopKey wins, and storeKey is read only when shopKey yields null.
        if (s != null) {
            seller_slug = JsonStrings.stringOrNull("shopKey", s);
            if (seller_slug == null) {
                seller_slug = JsonStrings.stringOrNull("storeKey", s);
            }
        } else {
            seller_slug = null;
        }
        String review_endpoint = JsonStrings.stringOrNull("reviewEndpoint", l);

        String offer_endpoint = JsonStrings.stringOrNull("offerEndpoint", l);
        String report_endpoint = JsonStrings.stringOrNull("reportEndpoint", l);

        boolean saved = l.optBoolean("saved", false);
        String save_endpoint = JsonStrings.stringOrNull("saveEndpoint", l);
        boolean liked = l.optBoolean("liked", false);
        int like_count = l.optInt("likeCount", 0);
        String like_endpoint = JsonStrings.stringOrNull("likeEndpoint", l);

        // Argument order must match the Listing constructor exactly, since many neighbouring
        // values share a type.
        return new Listing(sim, description, photos, specs, seller, verified, sellerInternalId, sendEndpoint, webUrl, similarList, tips, rev, average, rating_count, canreview, is_owner, seller_since, seller_avatar, seller_slug, review_endpoint, offer_endpoint, report_endpoint, saved, save_endpoint, liked, like_count, like_endpoint);
    }
}
