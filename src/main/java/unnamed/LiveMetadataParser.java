package unnamed;

import org.json.JSONObject;

/** Reads a Live's "live" object (from /meetup/live, /meetup/live/{id}/api and the cover upload). */
public abstract class LiveMetadataParser {

    /**
     * Keys: id, host {id, handle, photoThumbUrl, photoPos}, title, mode ("video" or "audio"), viewers, link,
     * startedAt (ms), isHost, isModerator, followed, allowComments, allowGifts, pinningAllowed, pinningEnabled,
     * pinned (a comment, or null), playbackUrl (HLS, or null).
     * A missing mode reads as "video"; comments and gifts are on unless the key says false.
     */
    public static LiveMetadata parse(JSONObject o) {
        String title = o.optString("title");
        String mode = o.optString("mode");
        if (Strings.isBlank(mode) || mode.equals("null")) {
            mode = "video";
        }
        String link = o.optString("link");
        if (Strings.isBlank(link) || link.equals("null")) {
            link = null;
        }
        JSONObject pinned = o.optJSONObject("pinned");
        String playbackUrl = o.optString("playbackUrl");
        if (Strings.isBlank(playbackUrl) || playbackUrl.equals("null")) {
            playbackUrl = null;
        }
        return new LiveMetadata(o.optLong("id"), SocialUserParser.parseUser(o.optJSONObject("host")),
                title.equals("null") ? "" : title, mode, o.optInt("viewers"), link, o.optLong("startedAt"),
                o.optBoolean("isHost"), o.optBoolean("isModerator"), o.optBoolean("followed"),
                o.optBoolean("allowComments", true), o.optBoolean("allowGifts", true),
                o.optBoolean("pinningAllowed"), o.optBoolean("pinningEnabled"),
                pinned != null ? LiveCommentParser.parse(pinned) : null, playbackUrl);
    }
}
