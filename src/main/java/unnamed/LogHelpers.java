/*
 * Static helpers: one builds a profile card item from JSON, and the other two adapt
 * java.util.logging to Android logs by shortening a class name into a tag and mapping a Level to a
 * priority number.
 */
package unnamed;

import java.util.Objects;
import java.util.logging.Level;

import org.json.JSONObject;

public abstract class LogHelpers {
    public static CardItem parseProfile(JSONObject jSONObject) {
        // A missing photo position defaults to the centred "50% 50%". liveId becomes null when it
        // is absent or JSON null.
        String optStringOrNull = JsonStrings.optStringOrNull("photoPos", jSONObject);
        if (optStringOrNull == null) {
            optStringOrNull = "50% 50%";
        }
        return new CardItem(
                Objects.requireNonNull(jSONObject.optString("handle")),
                JsonStrings.optStringOrNull("photoThumbUrl", jSONObject),
                optStringOrNull,
                jSONObject.optInt("postCount"),
                jSONObject.optInt("thoughtCount"),
                JsonStrings.optStringOrNull("bio", jSONObject),
                jSONObject.optBoolean("complete"),
                (!jSONObject.has("liveId") || jSONObject.isNull("liveId")) ? null : Long.valueOf(jSONObject.optLong("liveId")));
    }

    public static String truncateTag(String str) {
        char charAt;
        // Names longer than 23 characters keep only the part after the last '.' or '$', e.g.
        // com.example.Foo$Bar becomes Bar, and the result is then cut to 23 characters. If neither
        // character occurs, length ends at -1 and the whole name is kept.
        if (str.length() > 23) {
            int length = str.length() - 1;
            int i = -1;
            while (true) {
                if (length < 0) {
                    break;
                }
                charAt = str.charAt(length);
                if (charAt == '.' || charAt == '$') {
                    break;
                }
                length--;
            }
            i = length;
            str = str.substring(i + 1);
        }
        String tag = "".concat(str);
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    public static int toAndroidPriority(Level level) {
        // Returns Android's numeric priorities, from 6 for SEVERE and above down to 2 for anything
        // below FINE.
        if (level.intValue() >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (level.intValue() >= Level.WARNING.intValue()) {
            return 5;
        }
        if (level.intValue() >= Level.INFO.intValue()) {
            return 4;
        }
        return level.intValue() >= Level.FINE.intValue() ? 3 : 2;
    }
}
