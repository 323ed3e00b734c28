/*
 * Turns a followers JSON response into a FollowersPage of FollowerEntry items plus the nextBefore
 * paging cursor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FollowersParser {

    public static FollowersPage parseFollowers(JSONObject json) throws JSONException {
        JSONArray list = json.optJSONArray("followers");
        // A missing key, or one whose value is not an array, yields an empty page rather than an
        // error.
        if (list == null) list = new JSONArray();

        ArrayList out = new ArrayList(
            list.length()
        );

        for (int i = 0; i < list.length(); i++) {
            // Throws JSONException if an element is not an object; userId defaults to 0 when
            // absent.
            JSONObject item = list.getJSONObject(i);
            out.add(
                new FollowerEntry(
                    item.optInt("userId"),
                    JsonStrings.stringOrNull("handle", item),
                    JsonStrings.stringOrNull("name", item),
                    JsonStrings.stringOrNull("bio", item),
                    JsonStrings.stringOrNull("photoThumbUrl", item),
                    JsonStrings.stringOrNull("photoPos", item)
                )
            );
        }

        // nextBefore is read from the top-level object, not from the items.
        return new FollowersPage(
            JsonStrings.stringOrNull("nextBefore", json),
            out
        );
    }

}
