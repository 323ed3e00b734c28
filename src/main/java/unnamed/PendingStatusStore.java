package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Keeps at most one pending record as JSON under "record" in the "status_pending" preferences.
 */
public abstract class PendingStatusStore {

    // Deletes the pending record's file and removes the record itself
    public static void clearPending(Context context) {
        PendingStatus loadPending = loadPending(context);
        if (loadPending != null) {
            // The file is deleted before the record so its path is still known. A failed delete is
            // ignored.
            loadPending.file().delete();
        }
        // apply() writes asynchronously; the removal shows up in later reads right away.
        context.getSharedPreferences("status_pending", 0).edit().remove("record").apply();
    }

    // Returns the stored pending record, or null if there is none or its file is gone
    public static PendingStatus loadPending(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("status_pending", 0);
        PendingStatus result = null;
        String record = sharedPreferences.getString("record", null);
        if (record != null) {
            Object parsed;
            try {
                parsed = new JSONObject(record);
            } catch (Throwable e) {
                // A record that is not valid JSON is treated as absent. Unlike a missing file, it
                // is left in place.
                parsed = new Failure(e);
            }
            JSONObject object = (JSONObject) (parsed instanceof Failure ? null : parsed);
            if (object != null) {
                String path = object.optString("path");
                String mime = DrawableFactory.checkedOptString(path, "mime", object);
                String caption = object.optString("caption");
                String kind = DrawableFactory.checkedOptString(caption, "kind", object);
                // createdAt is 0 when the record lacks it.
                PendingStatus item = new PendingStatus(path, mime, caption, kind, object.optLong("createdAt"));
                if (item.file().exists()) {
                    result = item;
                } else {
                    // The file is gone, so the stale record is dropped
                    sharedPreferences.edit().remove("record").apply();
                }
                return result;
            }
        }
        return null;
    }
}
