/*
 * Background job that fetches one page from a JSON API and posts the parsed result to a callback
 * through a main-thread handler. Mode 0 loads comments for a slug and page from ApiClient; any
 * other mode loads a shop profile with its listings from ApiClient2. In both modes, a missing
 * response or one that fails its boolean flag check delivers null. Exceptions from encoding or
 * JSON access instead leave run unchecked, and the callback is not called.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchTask implements Runnable {
    /**
     * 0 selects the comments request; any other value selects the shop request.
     */
    public final int mode;
    public final String slug;
    public final int page;
    public final ResultCallback9 callback;
    public FetchTask(String slug, int page, ResultCallback9 callback, int mode) {
        super();
        this.mode = mode;
        this.slug = slug;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0: {
                    ExecutorService executor = ApiClient.EXECUTOR;
                    JSONObject response = ApiClient.getJson("/meetup/posts/comments?type=" + this.slug + "" + this.page);
                    Object comments = null;
                    // comments stays null when the response is missing or fails the flag check, so
                    // the callback receives null.
                    if (response != null && response.optBoolean("")) {
                        JSONArray array = response.optJSONArray("comments");
                        if (array != null) {
                            // Iterates indices 0 to length-1, with the list presized from the
                            // range through ListUtils.sizeHint.
                            IntRange range = MathUtils2.until(0, array.length());
                            ArrayList list = new ArrayList<>(ListUtils.sizeHint(range, 10));
                            comments = list;
                            IntRangeIterator iterator = (IntRangeIterator) range.iterator();
                            while (iterator.hasNext) {
                                // getJSONObject throws when an element is not an object, which
                                // aborts the whole page through sneakyThrow.
                                JSONObject item = array.getJSONObject(iterator.nextInt());
                                list.add(CommentParser.fromJson(item));
                            }
                        } else {
                            // A passing response with no comments array gives an empty list, which
                            // differs from the null sent for a failed request.
                            comments = EmptyList.INSTANCE;
                        }
                    }
                    ApiClient.MAIN_HANDLER.post(new ResultDeliveryTask(this.callback, comments, 6));
                    return;
                }
                default: {
                    ApiClient2 client = ApiClient2.INSTANCE;
                    Object result = null;
                    // The slug is URL-encoded as UTF-8 before it goes into the path; page goes in
                    // as a query parameter.
                    JSONObject response = ApiClient2.getJson("/api/sella/shop/" + URLEncoder.encode(this.slug, "UTF-8") + "?page=" + this.page);
                    // A flag that is absent counts as false here, so the response is dropped.
                    if (response != null && !response.optBoolean("", false)) {
                        response = null;
                    }

                    if (response != null) {
                        JSONObject shop = response.optJSONObject("shop");
                        // Without a shop object the result stays null, even if listings are
                        // present.
                        if (shop != null) {
                            JSONArray listingsArray = response.optJSONArray("listings");
                            ArrayList listings = new ArrayList();
                            if (listingsArray != null) {
                                int length = listingsArray.length();
                                int index = 0;
                                while (index < length) {
                                    // optJSONObject returns null for non-object entries, so they
                                    // are skipped here instead of failing as in mode 0.
                                    JSONObject listing = listingsArray.optJSONObject(index);
                                    if (listing != null) {
                                        listings.add(ListingParser.parseListing(listing));
                                    }
                                    ++index;
                                }
                            }

                            JSONObject rating = shop.optJSONObject("rating");
                            String key = shop.optString("key");
                            // Null check on key: a null key throws NullPointerException and
                            // delivers nothing.
                            key.getClass();
                            String name = ChatMessageParser2.optStringOrNull("name", shop);
                            Double average = null;
                            if (name == null) {
                                // Fallback display name when the shop has no name value.
                                name = "Sella shop";
                            }

                            boolean business = shop.optBoolean("business", false);
                            String avatar = ChatMessageParser2.optStringOrNull("avatar", shop);
                            String banner = ChatMessageParser2.optStringOrNull("banner", shop);
                            String tagline = ChatMessageParser2.optStringOrNull("tagline", shop);
                            boolean verified = shop.optBoolean("verified", false);
                            String since = ChatMessageParser2.optStringOrNull("since", shop);
                            String location = ChatMessageParser2.optStringOrNull("location", shop);
                            int activeAds = shop.optInt("activeAds", 0);
                            String handle = ChatMessageParser2.optStringOrNull("handle", shop);
                            // average stays null when rating is absent or holds JSON null, so "no
                            // rating" differs from a 0.0 average.
                            if (rating != null && !rating.isNull("average")) {
                                average = rating.optDouble("average");
                            }

                            // count falls back to 0 when there is no rating object.
                            int count = rating != null ? rating.optInt("count", 0) : 0;
                            boolean isOwner = shop.optBoolean("isOwner", false);
                            ShopProfile shopInfo = new ShopProfile(key, name, business, avatar, banner, tagline, verified, since, location, activeAds, handle, average, count, isOwner);
                            // Defaults are page 1, total 0 and hasMore false when the fields are
                            // absent.
                            int currentPage = response.optInt("page", 1);
                            int total = response.optInt("total", 0);
                            boolean hasMore = response.optBoolean("hasMore", false);
                            result = new ShopPage(shopInfo, listings, currentPage, total, hasMore);
                        }
                    }

                    ApiClient2.postToMain(this.callback, result);
                    return;
                }
            }
        } catch (Throwable error) {
            // Checked exceptions, such as UnsupportedEncodingException from URLEncoder or
            // JSONException from getJSONObject, escape run unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
