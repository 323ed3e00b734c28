package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the stickers backend's JSON: one sticker, a sticker list and a Discover page. */
public final class StickerParser {
    private StickerParser() {
    }

    /** One sticker object; "id" and "imageUrl" are required, the rest fall back to defaults. */
    public static Sticker parse(JSONObject o) throws JSONException {
        Integer width = o.has("width") && !o.isNull("width") ? o.getInt("width") : null;
        Integer height = o.has("height") && !o.isNull("height") ? o.getInt("height") : null;
        return new Sticker(o.getLong("id"), o.getString("imageUrl"), width, height, o.optBoolean("isGif", false),
                o.optBoolean("isMine", false), o.optBoolean("isSaved", false),
                o.isNull("createdAt") ? null : o.optString("createdAt", null),
                o.isNull("moderationStatus") ? null : o.optString("moderationStatus", null));
    }

    private static List<Sticker> stickers(JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray("stickers");
        List<Sticker> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(parse(array.getJSONObject(i)));
            }
        }
        return list;
    }

    /** A list answer ({"ok", "stickers", "error"}); a missing "ok" counts as success. */
    public static GifResult parseList(JSONObject json) throws JSONException {
        String error = json.isNull("error") ? null : json.optString("error", null);
        return new GifResult(json.optBoolean("ok", true), stickers(json), error);
    }

    /** A Discover page ({"ok", "stickers", "hasMore", "error"}). */
    public static StickerDiscoverResult parseDiscover(JSONObject json) throws JSONException {
        String error = json.isNull("error") ? null : json.optString("error", null);
        return new StickerDiscoverResult(error, stickers(json), json.optBoolean("ok", true), json.optBoolean("hasMore", false));
    }
}
