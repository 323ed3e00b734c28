package unnamed;

import org.json.JSONObject;

/** One of the host's standing moderators, as a row of the moderators screen shows it. */
public final class ModeratorSession {
    public final String moderatorId;
    public final String handle;
    public final String photoUrl;

    public ModeratorSession(String moderatorId, String handle, String photoUrl) {
        this.moderatorId = moderatorId;
        this.handle = handle;
        this.photoUrl = photoUrl;
    }

    /** A moderator from the backend's user object ({id, handle, photoThumbUrl}). */
    public static ModeratorSession parse(JSONObject o) {
        return new ModeratorSession(o.has("id") ? String.valueOf(o.optLong("id")) : null,
                o.optString("handle", ""), o.isNull("photoThumbUrl") ? null : o.optString("photoThumbUrl", null));
    }
}
