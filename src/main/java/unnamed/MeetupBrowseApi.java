package unnamed;

import android.net.Uri;

import org.json.JSONObject;

/**
 * Requests of the Browse screen: the people page (with the viewer's own header and posts), the
 * viewer's post lists and the like toggle. Each runs on ApiClient's executor and answers on the
 * main thread; a failed request answers null.
 */
public final class MeetupBrowseApi {
    private MeetupBrowseApi() {
    }

    /** Loads browse page {@code page}, filtered by {@code query} when it is not null. */
    public static void loadPage(int page, ResultCallback9 callback, String query) {
        StringBuilder path = new StringBuilder("/meetup/browse/api?page=").append(page);
        if (query != null) {
            path.append("&q=").append(Uri.encode(query));
        }
        String url = path.toString();
        ApiClient.EXECUTOR.execute(() -> {
            JSONObject json = ApiClient.getJson(url);
            BrowsePage result = null;
            if (json != null) {
                try {
                    result = ProfileParser.parseProfile(json);
                } catch (Throwable parseError) {
                    result = null;
                }
            }
            BrowsePage answer = result;
            ApiClient.MAIN_HANDLER.post(() -> callback.invoke(answer));
        });
    }

    /** Loads one page of the viewer's list at {@code endpoint}; a cursor asks for older posts. */
    public static void fetchMine(String endpoint, Integer cursor, ResultCallback9 callback) {
        String url = cursor != null ? endpoint + "?before=" + cursor : endpoint;
        ApiClient.EXECUTOR.execute(() -> {
            JSONObject json = ApiClient.getJson(url);
            PostListPage page = json != null ? PageParser2.parsePage(json) : null;
            ApiClient.MAIN_HANDLER.post(() -> callback.invoke(page));
        });
    }

    /** Toggles the viewer's like of post {@code postId}; answers the new state. */
    public static void likePost(int postId, ResultCallback9 callback) {
        ApiClient.EXECUTOR.execute(() -> {
            JSONObject body;
            try {
                body = new JSONObject().put("type", "post").put("id", postId);
            } catch (org.json.JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
            JSONObject json = ApiClient.postJson("/meetup/posts/like", body);
            SignInState state = json != null && json.optBoolean("ok")
                    ? new SignInState(json.optBoolean("liked"), json.optInt("count"))
                    : null;
            DranotixApi.statusMessage = state == null && json != null && !json.isNull("error") ? json.optString("error", null) : null;
            ApiClient.MAIN_HANDLER.post(() -> callback.invoke(state));
        });
    }
}
