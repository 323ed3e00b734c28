package unnamed;

import org.json.JSONObject;

/**
 * One backend call by id, run on an API executor; the result goes to the callback on the main
 * thread. Kind 0: block the user {@code id} (Boolean ok). Kind 2: unblock the user {@code id}
 * (Boolean ok). Kind 8: the
 * status item {@code id} with its owner, as a one-item {@link StatusGroup} (null when it can't be
 * had).
 */
public final class ApiCallTask2 implements Runnable {
    public final long id;
    public final int kind;
    public final ResultCallback9 callback;

    public ApiCallTask2(long id, int kind, ResultCallback9 callback) {
        this.id = id;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                JSONObject reply = ApiClient.postJson("/meetup/block/" + id, new JSONObject());
                StatusApi.mainHandler.post(new DispatchTask10(callback, reply != null && reply.optBoolean("ok"), 0));
                return;
            }
            case 2: {
                JSONObject reply = ApiClient.postJson("/meetup/block/" + id + "/unblock", new JSONObject());
                StatusApi.mainHandler.post(new DispatchTask10(callback, reply != null && reply.optBoolean("ok"), 2));
                return;
            }
            case 8:
                StatusGroup group = null;
                JSONObject reply = ProfileApi.getJson("/meetup/status/item/" + id);
                JSONObject owner = reply != null ? reply.optJSONObject("owner") : null;
                JSONObject item = reply != null ? reply.optJSONObject("item") : null;
                if (reply != null && reply.optBoolean("ok") && owner != null && item != null) {
                    try {
                        group = new StatusGroup(owner.optInt("userId"), owner.optString("handle"),
                                JsonStrings.optStringOrNull("name", owner),
                                JsonStrings.optStringOrNull("avatarUrl", owner), null, false, false,
                                owner.optBoolean("isMine", false), ListUtils.listOf(JsonMediaUtil.parseStatus(item)));
                    } catch (RuntimeException e) {
                        group = null;
                    }
                }
                StatusApi.mainHandler.post(new DispatchTask10(callback, group, 8));
                return;
            default:
                throw new IllegalStateException("ApiCallTask2 kind " + kind + " is not served");
        }
    }
}
