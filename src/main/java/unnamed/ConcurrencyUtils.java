package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.status.StatusViewerActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small shared helpers: the status viewer's start intent (the groups written in the keys
 * StatusGroupParser reads back) and an object's identity hash in hex for debug strings.
 */
public final class ConcurrencyUtils {
    private ConcurrencyUtils() {
    }

    /** The object's identity hash code in hex, as debug strings show it. */
    public static String identityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /** Same as {@link #buildStatusIntent}. */
    public static Intent newIntent(int start, Context context, List groups) {
        return buildStatusIntent(start, context, groups);
    }

    /**
     * Opens the status viewer on the given StatusGroups, starting at group start: the groups go in
     * the "groups" extra as JSON, the index in "start".
     */
    public static Intent buildStatusIntent(int start, Context context, List groups) {
        JSONArray array = new JSONArray();
        for (Object group : groups) {
            array.put(groupToJson((StatusGroup) group));
        }
        return new Intent(context, StatusViewerActivity.class)
                .putExtra("groups", array.toString())
                .putExtra("start", start);
    }

    private static JSONObject groupToJson(StatusGroup group) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", group.userId);
            json.putOpt("handle", group.handle);
            json.putOpt("name", group.displayName);
            json.putOpt("avatarUrl", group.avatarUrl);
            json.putOpt("subtitle", group.subtitle);
            json.put("verified", group.verified);
            json.put("muted", group.muted);
            json.put("isSelf", group.mine);
            JSONArray statuses = new JSONArray();
            for (Object item : group.items) {
                statuses.put(statusToJson((StatusItem) item));
            }
            json.put("statuses", statuses);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** One status in the keys JsonMediaUtil.parseStatus reads; absent values are left out. */
    private static JSONObject statusToJson(StatusItem s) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", s.id);
        json.put("kind", s.kind);
        json.putOpt("url", s.url);
        json.putOpt("body", s.body);
        json.putOpt("bgColor", s.bgColor);
        json.put("createdAt", s.createdAt);
        json.put("viewed", s.viewed);
        json.put("ownerId", s.ownerId);
        json.putOpt("thumbUrl", s.thumbUrl);
        json.putOpt("posterUrl", s.posterUrl);
        json.putOpt("durationMs", s.durationMs);
        json.putOpt("width", s.width);
        json.putOpt("height", s.height);
        json.putOpt("expiresAt", s.expiresAt);
        json.put("status", s.status);
        json.put("allowReplies", s.allowReplies);
        json.put("allowReactions", s.allowReactions);
        json.putOpt("myReaction", s.myReaction);
        json.putOpt("views", s.views);
        json.putOpt("uniqueViewers", s.uniqueViewers);
        json.putOpt("reactions", s.reactions);
        json.putOpt("replies", s.replies);
        json.putOpt("urlLow", s.urlLow);
        json.putOpt("audioUrl", s.audioUrl);
        json.putOpt("audioTitle", s.audioTitle);
        if (s.resharedFromId != null) {
            JSONObject reshared = new JSONObject();
            reshared.put("statusId", s.resharedFromId.intValue());
            reshared.putOpt("handle", s.resharedFromHandle);
            json.put("resharedFrom", reshared);
        }
        json.put("canReshare", s.canReshare);
        return json;
    }
}
