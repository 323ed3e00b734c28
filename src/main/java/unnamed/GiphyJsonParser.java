/*
 * Builds a GifListState from a JSON response. Each entry of its gifs array becomes a GifItem, and
 * the top-level error, ok and enabled fields fill in the rest.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GiphyJsonParser {
    public static GifListState parseGiphyResponse(JSONObject json) throws JSONException {
        JSONArray arr = json.optJSONArray("gifs");
        ArrayList<GifItem> list = new ArrayList<>();
        // A missing gifs array yields an empty list rather than an error.
        if (arr != null) {
            int n = arr.length();
            for (int i = 0; i < n; i++) {
                JSONObject gif = arr.getJSONObject(i);
                String giphyId = gif.optString("giphyId");
                // Width and height become null when the key is absent or holds JSON null, so a
                // real 0 stays distinct from unknown.
                list.add(new GifItem(giphyId, DrawableFactory.checkedOptString(giphyId, "previewUrl", gif), gif.optString("fullUrl"), (!gif.has("width") || gif.isNull("width")) ? null : Integer.valueOf(gif.optInt("width")), (!gif.has("height") || gif.isNull("height")) ? null : Integer.valueOf(gif.optInt("height"))));
            }
        }
        return new GifListState(json.has("error") && !json.isNull("error") ? json.optString("error") : null, list, json.optBoolean("ok", false), json.optBoolean("enabled", false));
    }
}
