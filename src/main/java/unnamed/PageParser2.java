/*
 * Turns a JSON page object into a PostListPage from its "items" array, its "hasMore" flag, which
 * is false when missing, and an optional "nextBefore" cursor. A missing array gives an empty page.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PageParser2 {
    public static PostListPage parsePage(JSONObject root) {
        JSONArray array = root.optJSONArray("items");
        if (array == null) array = new JSONArray();

        ArrayList<FeedPost> posts = new ArrayList<FeedPost>();
        for (int i : MathUtils2.range(0, array.length())) {
            // Entries that fail to parse are skipped
            FeedPost post;
            // An entry that is not an object, or whose parse throws or returns null, is left out.
            try {
                JSONObject obj = array.getJSONObject(i);
                post = PostParser.parsePost(obj);
            } catch (Throwable e) {
                post = null;
            }
            if (post != null) {
                posts.add(post);
            }
        }

        Integer nextBefore = null;
        // Both checks are needed because optInt on a JSON null gives 0, and that would turn a
        // missing cursor into 0.
        if (root.has("nextBefore") && !root.isNull("nextBefore")) {
            nextBefore = root.optInt("nextBefore");
        }

        return new PostListPage(posts, root.optBoolean("hasMore"), nextBefore);
    }
}
