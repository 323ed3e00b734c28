package unnamed;

import org.json.JSONObject;

/**
 * Reads one entry of a feed page's "people" list (search results and people to follow).
 */
public abstract class PersonParser {

    /** A person card, read as the Browse grid reads it (the search people strip binds the same card). */
    public static CardItem parse(JSONObject o) {
        return LogHelpers.parseProfile(o);
    }
}
