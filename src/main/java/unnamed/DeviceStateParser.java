package unnamed;

import org.json.JSONObject;

/** Reads /tv-handle/state.json: {ok, error, signedIn, displayName, handle, handleStatus, hasBirthday}. */
public abstract class DeviceStateParser {

    public static DeviceState fromJson(JSONObject o) {
        return new DeviceState(o.optBoolean("ok"), JsonStrings.readString("error", o), o.optBoolean("signedIn"),
                JsonStrings.readString("displayName", o), JsonStrings.readString("handle", o),
                JsonStrings.readString("handleStatus", o), o.optBoolean("hasBirthday"));
    }
}
