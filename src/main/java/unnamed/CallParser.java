/*
 * Moves loosely typed values in and out of Bundles and turns a call JSON object into a CallInfo.
 * Missing JSON fields get fixed defaults, and a null JSON object yields null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

import org.json.JSONObject;

public abstract class CallParser {

     public final static void putBundleValue(final Bundle bundle, final Object value) {
        // Double and Long keep their type under "value"; any other object is stored as its
        // toString, so a null value throws NullPointerException.
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        bundle.putString("value", value.toString());
    }

     public final static Object getTypedBundleValue(final Bundle bundle, final String key, final Class type, final Object defaultValue) {
        Object value = bundle.get(key);
        // A missing key or a stored null yields defaultValue with no type check.
        if (value == null) {
            value = defaultValue;
        } else {
            if (type.isAssignableFrom(value.getClass())) {
                return value;
            }
            // On a mismatch, both class names go into the message for Failures.illegalState, and
            // null is returned if that call returns.
            final String expectedName = type.getCanonicalName();
            final String actualName = value.getClass().getCanonicalName();
            Failures.illegalState(StringHelpers.appendIntAndString(StringHelpers.buildFiveStrings("Invalid conditional user property field type. '", key, "' expected [", expectedName, "] but was ["), actualName, "]"));
            value = null;
        }
        return value;
    }

    public static CallInfo parseCall(final JSONObject data) {
        if (data == null) {
            return null;
        }
        final JSONObject audio = data.optJSONObject("audio");
        final String id = data.optString("id");
        // Without an audio object, kbps and sampleRate fall back to 24 and 24000, the same
        // defaults used when audio lacks the key; ringSec falls back to 45, and acceptedAt is null
        // when it is absent or JSON null.
        return new CallInfo(
                id,
                DrawableFactory.checkedOptString(id, "state", data),
                (String)Objects.requireNonNull((Object)data.optString("role")),
                SocialUserParser.parseUser(data.optJSONObject("peer")),
                (data.isNull("acceptedAt") ? null : Long.valueOf(data.optLong("acceptedAt"))),
                data.optInt("ringSec", 45),
                (audio != null) ? audio.optInt("kbps", 24) : 24,
                (audio != null) ? audio.optInt("sampleRate", 24000) : 24000
        );
    }
}
