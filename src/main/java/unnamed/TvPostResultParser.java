package unnamed;

import org.json.JSONObject;

/**
 * Reads the backend's reply to a TV comment post: ok, an optional message or error, and the need
 * flags (needLogin, needPhone, needAvatar), each false when missing.
 */
public final class TvPostResultParser {
    private TvPostResultParser() {
    }

    public static TvPostResult parse(JSONObject json) {
        return new TvPostResult(json.optBoolean("ok", false), JsonStrings.optStringOrNull("message", json),
                JsonStrings.optStringOrNull("error", json), json.optBoolean("needLogin", false),
                json.optBoolean("needPhone", false), json.optBoolean("needAvatar", false));
    }
}
