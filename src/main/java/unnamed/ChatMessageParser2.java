/*
 * Turns an ImmersivePost into a FileSaveRequest listing the photo URLs to save, or null when there
 * is nothing to save; optStringOrNull is a standalone JSON helper.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public abstract class ChatMessageParser2 {

    /* Returns the string at key, or null when the key is missing or holds JSON null. */
    public static final String optStringOrNull(String key, JSONObject json) {
        return (json.has(key) && !json.isNull(key)) ? json.optString(key) : null;
    }

    public static final FileSaveRequest parseMessage(ImmersivePost message) {
        String kind = message.kind;
        String photoCover = message.photoFullUrl;
        // Video posts always yield the single cover URL; other posts use photoFullUrls, falling
        // back to a one-item list of photoFullUrl, or photoThumbUrl when that is null.
        List photos = message.isVideo ? ListUtils.singletonList(photoCover) :
            (((Collection) message.photoFullUrls).isEmpty() ?
                ListUtils.singletonList(photoCover != null ? photoCover : message.photoThumbUrl) :
                message.photoFullUrls
            );
        // Text and poll posts yield null even when URLs are present.
        return (photos.isEmpty() ||
            Intrinsics.areEqual(kind, "text") ||
            Intrinsics.areEqual(kind, "poll")) ? null :
                new FileSaveRequest(message.id, message.type, message.handle, message.caption, message.isVideo, photos, message.photoThumbUrl);
    }
}
