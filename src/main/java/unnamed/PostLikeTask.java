/*
 * Runnable that makes one of two posts-API calls and hands the result to a callback through the
 * main handler. The constructor chosen sets the mode: (type, id, callback) gives mode 0, which
 * posts type and id to the like endpoint; (id, type, callback) gives mode 1, which posts type to a
 * per-id delete path.
 */
package unnamed;

import org.json.JSONObject;

public final class PostLikeTask implements Runnable {
    public final int mode;
    public final Function2 callback;
    public final int id;
    public final String type;

    public PostLikeTask(int id, String type, Function2 callback) {
        this.type = type;
        this.id = id;
        this.callback = callback;
        this.mode = 1;
    }

    public PostLikeTask(String type, int id, Function2 callback) {
        this.type = type;
        this.id = id;
        this.callback = callback;
        this.mode = 0;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0: {
                    Function2 callback = this.callback;
                    String type = this.type;
                    int id = this.id;
                    JSONObject request = new JSONObject().put("type", type).put("id", id);
                    JSONObject response = ApiClient.postJson("/meetup/posts/like", request);
                    // The ok flag is true only when a response arrived and its ok field is true; a
                    // null response yields false.
                    ApiClient.MAIN_HANDLER.post(new DeleteResult(callback, response, response != null && response.optBoolean("ok")));
                    return;
                }
                default: {
                    Function2 callback = this.callback;
                    String type = this.type;
                    int id = this.id;
                    JSONObject jSONObject = new JSONObject().put("type", type);
                    // The id goes into the path, for example id 42 gives /meetup/posts/42/delete,
                    // and only type is sent in the body.
                    JSONObject response = ApiClient.postJson("/meetup/posts/" + id + "/delete", jSONObject);
                    boolean ok = response != null ? response.optBoolean("ok") : false;
                    ApiClient.MAIN_HANDLER.post(new DeleteResult(ok, callback, response));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from put are rethrown unchanged rather than
            // wrapped, since run cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
