package unnamed;

import org.json.JSONObject;

/** Reads /tv-handle/state.json: {ok, error, signedIn, displayName, handle, handleStatus, hasBirthday}. */
public abstract class DeviceStateParser {

    public static DeviceState fromJson(JSONObject o) {
        return new DeviceState(o.optBoolean("ok"), JsonUtils.optNullableString("error", o), o.optBoolean("signedIn"),
                JsonUtils.optNullableString("displayName", o), JsonUtils.optNullableString("handle", o),
                JsonUtils.optNullableString("handleStatus", o), o.optBoolean("hasBirthday"));
    }
}
