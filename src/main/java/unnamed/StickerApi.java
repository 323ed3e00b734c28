package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The stickers backend (/meetup/stickers/..., /hub/stickers). The calls block, so they run on
 * {@link #EXECUTOR}; answers go back to the callers' callbacks on the main thread. A failed call
 * gives null.
 */
public final class StickerApi {
    /** Runs the sticker calls one at a time, in order. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StickerApi() {
    }

    /** Hands value to callback on the main thread. */
    public static void deliver(ResultCallback9 callback, Object value) {
        MAIN.post(() -> callback.invoke(value));
    }

    /**
     * Saves a public sticker into the user's library on {@link #EXECUTOR}; the callback gets a
     * {@link StickerResult} (never null).
     */
    public static void addToLibrary(long stickerId, ResultCallback9 callback) {
        EXECUTOR.execute(() -> {
            JSONObject json = ProfileApi.postForm("/meetup/stickers/" + stickerId + "/save", "");
            StickerResult result = StickerResult.EMPTY;
            if (json != null) {
                String error = json.isNull("error") ? null : json.optString("error", null);
                result = new StickerResult(json.optBoolean("ok", false), error, null);
            }
            deliver(callback, result);
        });
    }
}
