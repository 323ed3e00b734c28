package unnamed;

import org.json.JSONObject;

/** Reads one Sella review (rating, comment, reviewer, listingTitle). */
public final class ReviewParser {

    /** A missing rating gives 0; missing texts stay null. */
    public SellaReview fromJson(JSONObject json) {
        return new SellaReview(json.optInt("rating", 0), JsonStrings.optStringOrNull("comment", json),
                JsonStrings.optStringOrNull("reviewer", json), JsonStrings.optStringOrNull("listingTitle", json));
    }
}
