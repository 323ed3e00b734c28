/*
 * Builds a CallerInfo from a user JSON object. A null object gives id 0 and null for all three
 * strings.
 */
package unnamed;

import org.json.JSONObject;

public abstract class SocialUserParser {

    public static CallerInfo parseUser(JSONObject json) {
        long id = json != null ? json.optLong("id") : 0;

        String handle = json == null ? null : json.optString("handle");
        // optString returns an empty string for a missing key and "null" for a JSON null. Both
        // become null here, as does a blank value. Example: {"handle":"  "} gives a null handle.
        if (handle == null || Strings.isBlank(handle) || handle.equals("null")) {
            handle = null;
        }

        String photoThumbUrl = json == null ? null : json.optString("photoThumbUrl");
        if (photoThumbUrl == null || Strings.isBlank(photoThumbUrl) || photoThumbUrl.equals("null")) {
            photoThumbUrl = null;
        }

        String photoPos = json == null ? null : json.optString("photoPos");
        if (photoPos == null || Strings.isBlank(photoPos) || photoPos.equals("null")) {
            photoPos = null;
        }

        return new CallerInfo(id, handle, photoThumbUrl, photoPos);
    }
}
