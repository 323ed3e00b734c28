package unnamed;

import org.json.JSONObject;

/**
 * Delivers a like or delete answer on the main thread. A comment like's callback gets (liked now,
 * like count), the count -1 when the request failed; a delete's callback gets (ok, the answer's
 * error text or null).
 */
public final class DeleteResult implements Runnable {
    public final Function2 callback;
    public final JSONObject response;
    public final boolean ok;
    /** 0 a comment like, 1 a delete. */
    public final int kind;

    /** A comment like's answer. */
    public DeleteResult(Function2 callback, JSONObject response, boolean ok) {
        this.callback = callback;
        this.response = response;
        this.ok = ok;
        this.kind = 0;
    }

    /** A delete's answer. */
    public DeleteResult(boolean ok, Function2 callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
        this.ok = ok;
        this.kind = 1;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            boolean liked = this.ok && this.response.optBoolean("liked");
            int count = this.ok ? this.response.optInt("count", -1) : -1;
            this.callback.invoke(liked, count);
        } else {
            this.callback.invoke(this.ok, this.response != null && !this.response.isNull("error") ? this.response.optString("error") : null);
        }
    }
}
