/*
 * Builds a DeviceState from the parsed state.json object, mapping the JSON key ok to success and
 * signedIn to onboarded.
 */
package unnamed;

import org.json.JSONObject;

/** Reads /tv-handle/state.json: {ok, error, signedIn, displayName, handle, handleStatus, hasBirthday}. */
public abstract class DeviceStateParser {

    public static DeviceState fromJson(JSONObject o) {
        // optBoolean gives false for a missing key; the string fields go through
        // JsonStrings.optStringOrNull.
        return new DeviceState(o.optBoolean("ok"), JsonStrings.optStringOrNull("error", o), o.optBoolean("signedIn"),
                JsonStrings.optStringOrNull("displayName", o), JsonStrings.optStringOrNull("handle", o),
                JsonStrings.optStringOrNull("handleStatus", o), o.optBoolean("hasBirthday"));
    }
}
