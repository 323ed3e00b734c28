package unnamed;

import android.net.Uri;

/**
 * The Browse screen's people page (with the viewer's own header and posts), fetched by ApiTask2 6
 * on ApiClient's executor; a failed request answers null on the main thread.
 */
public final class MeetupBrowseApi {
    private MeetupBrowseApi() {
    }

    /** Loads browse page {@code page}, filtered by {@code query} when it is not null. */
    public static void loadPage(int page, ResultCallback9 callback, String query) {
        StringBuilder path = new StringBuilder("?page=").append(page);
        if (query != null) {
            path.append("&q=").append(Uri.encode(query));
        }
        ApiClient.EXECUTOR.execute(new ApiTask2(6, callback, path.toString()));
    }
}
