/*
 * Turns a JSON response into a ChatReactionResult. Each object in the optional "reactions" array
 * becomes a ChatReaction built from its count, emoji and mine fields, in array order. The
 * top-level ok and error fields are read alongside and passed into the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReactionsParser {
    public static ChatReactionResult parseResponse(JSONObject json) throws JSONException {
        JSONArray reactions = json.optJSONArray("reactions");
        List reactionList;
        // When "reactions" is missing or is not an array, optJSONArray returns null and the shared
        // empty list is used instead of a new ArrayList.
        if (reactions != null) {
            IntRange indices = MathUtils2.until(0, reactions.length());
            ArrayList destination = new ArrayList(ListUtils.sizeHint(indices, 10));
            reactionList = destination;
            Iterator it = indices.iterator();
            while (true) {
                IntRangeIterator indexIterator = (IntRangeIterator) it;
                if (!indexIterator.hasNext) {
                    break;
                }
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse; missing per-reaction fields fall back to the optString,
                // optInt and optBoolean defaults.
                JSONObject reaction = reactions.getJSONObject(indexIterator.nextInt());
                String emoji = reaction.optString("emoji");
                destination.add(new ChatReaction(reaction.optInt("count"), emoji, reaction.optBoolean("mine")));
            }
        } else {
            reactionList = EmptyList.INSTANCE;
        }
        // A missing ok field counts as false.
        boolean ok = json.optBoolean("ok", false);
        String error = JsonStrings.optStringOrNull("error", json);
        return new ChatReactionResult(error, reactionList, ok);
    }
}
