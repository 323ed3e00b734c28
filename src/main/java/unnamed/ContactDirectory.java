package unnamed;

import org.json.JSONObject;

import java.net.URLEncoder;

/** Finds members by handle. */
public final class ContactDirectory {
    private ContactDirectory() {
    }

    /** Looks handle up off the main thread; callback gets the member id, or null when none was found. */
    public static void lookup(String handle, ResultCallback9 callback) {
        ProfileApi.EXECUTOR.execute(() -> {
            Long id = null;
            try {
                JSONObject json = ProfileApi.getJson("/meetup/" + URLEncoder.encode(handle.replace("@", "").trim(), "UTF-8") + "/api");
                JSONObject profile = json != null ? json.optJSONObject("profile") : null;
                if (profile != null && profile.has("userId")) {
                    id = profile.optLong("userId");
                }
            } catch (Exception e) {
                id = null;
            }
            Long found = id;
            ProfileApi.MAIN_HANDLER.post(() -> callback.invoke(found));
        });
    }
}
