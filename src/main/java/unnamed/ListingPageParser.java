package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one page of the Sella listings search ("/api/sella/listings") into a SellaPage.
 */
public final class ListingPageParser {
    private ListingPageParser() {
    }

    /**
     * Entries of "listings" that are not objects are skipped. A missing "page" reads as 1 and a
     * missing "pages" as page, so a bare reply is a single page.
     */
    public static SellaPage parse(JSONObject json) {
        ArrayList listings = new ArrayList();
        JSONArray items = json.optJSONArray("listings");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    listings.add(ImageLoaders.listingFromJson(item));
                }
            }
        }
        int page = json.optInt("page", 1);
        int pages = json.optInt("pages", page);
        int total = json.optInt("total", listings.size());
        boolean hasMore = json.optBoolean("hasMore", page < pages);
        return new SellaPage(json.optBoolean("ok"), listings, page, pages, total, hasMore);
    }
}
