package unnamed;

import org.json.JSONObject;

/**
 * Reads one entry of a feed page's "people" list (search results and people to follow).
 */
public abstract class PersonParser {

    /** Keys: handle, name, photo_thumb_url, photo_pos ("50% 50%" when absent), age, county. */
    public static MatchCandidate parse(JSONObject o) {
        String photoPos = JsonStrings.optStringOrNull("photo_pos", o);
        Integer age = (!o.has("age") || o.isNull("age")) ? null : Integer.valueOf(o.optInt("age"));
        return new MatchCandidate(o.optString("handle"), JsonStrings.optStringOrNull("name", o),
                JsonStrings.optStringOrNull("photo_thumb_url", o), photoPos != null ? photoPos : "50% 50%", age,
                JsonStrings.optStringOrNull("county", o));
    }
}
