package unnamed;

import org.json.JSONObject;

/** Reads one item of a Sella seller checklist (key, label, hint, done). */
public final class ChecklistParser {

    /** The label falls back to the key; a missing hint stays null. */
    public SellaRequirement fromJson(JSONObject json) {
        String key = json.optString("key");
        return new SellaRequirement(key, DrawableFactory.checkedOptString(key, "label", json), JsonStrings.optStringOrNull("hint", json),
                json.optBoolean("done", false));
    }
}
