/*
 * Turns the inbox JSON into an InboxResponse. The conversations and suggestions arrays become
 * lists of ChatConversation and HandleSuggestion, and the top-level and profile fields become
 * plain values with defaults. An array entry that is not a JSON object throws JSONException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses the inbox JSON into an {@link InboxResponse}. Tolerant of missing keys. */
public abstract class InboxParser {

    public static InboxResponse parseInbox(JSONObject j) throws JSONException {
        // A missing or non-array conversations key leaves the list empty instead of failing.
        JSONArray convs = j.optJSONArray("conversations");
        ArrayList<ChatConversation> conversations = new ArrayList<>();
        if (convs != null) {
            for (int i = 0, n = convs.length(); i < n; i++) {
                JSONObject c = convs.getJSONObject(i);
                // When optStringOrNull gives null, the photo position falls back to "50% 50%".
                String pos = JsonStrings.optStringOrNull("otherPhotoPos", c);
                // lastSenderId stays null both when the key is absent and when it holds JSON null.
                // unread defaults to 0 and the four flags default to false.
                conversations.add(new ChatConversation(
                        c.optLong("id"),
                        JsonStrings.optStringOrNull("otherHandle", c),
                        JsonStrings.optStringOrNull("otherName", c),
                        JsonStrings.optStringOrNull("otherPhotoThumbUrl", c),
                        pos == null ? "50% 50%" : pos,
                        JsonStrings.optStringOrNull("lastBody", c),
                        (!c.has("lastSenderId") || c.isNull("lastSenderId")) ? null : c.optLong("lastSenderId"),
                        JsonStrings.optStringOrNull("lastMediaType", c),
                        c.optInt("unread", 0),
                        JsonStrings.optStringOrNull("lastMessageAt", c),
                        c.optBoolean("pinned", false),
                        c.optBoolean("muted", false),
                        c.optBoolean("isRequest", false),
                        c.optBoolean("awaitingAccept", false),
                        12288));
            }
        }

        JSONArray sugg = j.optJSONArray("suggestions");
        ArrayList<HandleSuggestion> suggestions = new ArrayList<>();
        if (sugg != null) {
            for (int i = 0, n = sugg.length(); i < n; i++) {
                JSONObject s = sugg.getJSONObject(i);
                // optString returns an empty string for a missing handle, so a suggestion without
                // one is kept with the handle "".
                suggestions.add(new HandleSuggestion(Objects.requireNonNull(s.optString("handle")),
                        JsonStrings.optStringOrNull("photoThumbUrl", s),
                        JsonStrings.optStringOrNull("photoPos", s)));
            }
        }

        // Top-level defaults are ok true and view "active" when those keys are absent.
        boolean ok = j.optBoolean("ok", true);
        String view = j.optString("view", "active");
        JSONObject profile = j.optJSONObject("profile");
        List<String> missing;
        JSONArray missingArray = profile == null ? null : profile.optJSONArray("missing");
        // Keeps the profile's missing entries in order, minus blank ones: ["photo", " ", "bio"]
        // becomes ["photo", "bio"]. With no profile or no array, the result is EmptyList.INSTANCE.
        if (missingArray != null) {
            IntRange indices = MathUtils2.range(0, missingArray.length());
            ArrayList<String> values = new ArrayList<>(ListUtils.sizeHint(indices, 10));
            Iterator iterator = indices.iterator();
            while (true) {
                // Walks the range using its hasNext flag and nextInt, reading each index with
                // optString.
                IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                if (!rangeIterator.hasNext) {
                    break;
                }
                values.add(missingArray.optString(rangeIterator.nextInt()));
            }
            ArrayList<String> nonBlank = new ArrayList<>();
            for (String value : values) {
                if (!Strings.isBlank(value)) {
                    nonBlank.add(value);
                }
            }
            missing = nonBlank;
        } else {
            missing = EmptyList.INSTANCE;
        }
        JSONObject profile2 = j.optJSONObject("profile");
        // unlocks is "" when the profile object is absent, and Objects.toString turns a null from
        // optString into "" as well.
        String unlocks = Objects.toString(profile2 == null ? "" : profile2.optString("unlocks"), "");
        // error, needsProfile and requestCount come from the top level; the last two default to
        // false and 0.
        return new InboxResponse(ok, view, conversations, suggestions, JsonStrings.optStringOrNull("error", j),
                j.optBoolean("needsProfile", false), missing, unlocks, j.optInt("requestCount", 0));
    }
}
