package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses one clips page ({@code /meetup/clips/api}) into a {@link ClipsPage} of posts. */
public abstract class ClipsParser {

    /**
     * "items" holds the clips as post objects; a missing array gives an empty page. A clip that
     * fails to parse fails the whole page, as in the feed.
     */
    public static ClipsPage parseClips(JSONObject json) throws JSONException {
        ArrayList items = new ArrayList();
        JSONArray array = json.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(PostParser.parsePost(array.getJSONObject(i)));
            }
        }
        return new ClipsPage(json.optInt("page"), json.optLong("seed"), json.optBoolean("hasMore"), items);
    }
}
