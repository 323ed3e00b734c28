package unnamed;

import android.net.Uri;

import org.json.JSONObject;

/**
 * The Browse screen's people page (with the viewer's own header and posts). It runs on ApiClient's
 * executor and answers on the main thread; a failed request answers null.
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
}
