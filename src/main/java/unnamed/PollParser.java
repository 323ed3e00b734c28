/*
 * Each option entry must carry an int id, or getJSONObject or getInt throws JSONException; missing
 * labels become "" and missing votes or total become 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses one poll JSON object into a {@link Poll} (options with vote counts + cast vote). */
public abstract class PollParser {

    public static Poll parsePoll(JSONObject p) throws JSONException {
        ArrayList<PollOption> options = new ArrayList<>();
        JSONArray arr = p.optJSONArray("options");
        if (arr == null) arr = new JSONArray();
        for (int j = 0; j < arr.length(); j++) {
            JSONObject o = arr.getJSONObject(j);
            options.add(new PollOption(o.getInt("id"),
                    Objects.requireNonNull(o.optString("label")), o.optInt("votes")));
        }
        // isNull is true both for a missing key and for JSON null, so either case gives a null
        // myOption.
        Integer myOption = p.isNull("myOption") ? null : p.optInt("myOption");
        return new Poll(options, p.optInt("total"), myOption);
    }
}
