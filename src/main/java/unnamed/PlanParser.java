package unnamed;

import org.json.JSONObject;

/** Reads one promotion plan of My ads' promote sheet. */
public final class PlanParser {

    /** The label falls back to the key; price and days default to 0. */
    public PlanOption fromJson(JSONObject json) {
        String key = json.optString("key");
        return new PlanOption(json.optInt("price", 0), json.optInt("days", 0), key,
                DrawableFactory.checkedOptString(key, "label", json), json.optString("what"));
    }
}
