package unnamed;

import org.json.JSONObject;

/**
 * Hands the answer of a post-visibility change to its callback on the main thread: ok, the
 * post's visibility from the reply, and the reply's error text.
 */
public final class ResultPostTask implements Runnable {
    public final boolean ok;
    public final ErrorCallback callback;
    public final JSONObject response;

    public ResultPostTask(boolean ok, ErrorCallback callback, JSONObject response) {
        this.ok = ok;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // A missing reply, or a missing or empty field, gives null.
        String visibility = null;
        String error = null;
        if (response != null) {
            visibility = nonEmpty(response.optString("visibility", null));
            error = nonEmpty(response.optString("error", null));
        }
        callback.invoke(ok, visibility, error);
    }

    private static String nonEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
