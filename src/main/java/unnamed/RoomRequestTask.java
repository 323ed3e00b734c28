package unnamed;

/**
 * A request about one message of a room, run on {@link RoomApi#NETWORK_EXECUTOR}. Kind 4 deletes
 * the message, for the viewer only (scope "me") or for everyone ("everyone"). The answer goes to
 * the callback on the main thread as a {@link ChatStartResult}.
 */
public final class RoomRequestTask implements Runnable {
    public final int kind;
    public final long roomId;
    public final long messageId;
    public final ResultCallback9 callback;
    public final String argument;

    public RoomRequestTask(int kind, long roomId, long messageId, ResultCallback9 callback, String argument) {
        this.kind = kind;
        this.roomId = roomId;
        this.messageId = messageId;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("RoomRequestTask kind " + kind);
        }
        send("/meetup/rooms/" + roomId + "/messages/" + messageId + "/delete", "scope=" + argument, messageId, callback);
    }

    /**
     * Posts form to path and hands the answer about message messageId to callback on the main
     * thread; a null form (one that could not be encoded) counts as no answer. ReactTask reports
     * through it too.
     */
    static void send(String path, String form, long messageId, ResultCallback9 callback) {
        org.json.JSONObject json = form == null ? null : RoomApi.postForm(path, form);
        ChatStartResult result;
        if (json == null) {
            result = new ChatStartResult(null, null, "Couldn't reach the server.", false);
        } else {
            String error = json.isNull("error") ? null : json.optString("error", null);
            result = new ChatStartResult(null, messageId, error, json.optBoolean("ok", false));
        }
        RoomApi.postToMain(callback, result);
    }
}
