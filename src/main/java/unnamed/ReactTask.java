package unnamed;

import java.net.URLEncoder;

/**
 * Reports one message of a room with the reason picked in the report sheet, run on
 * {@link RoomApi#NETWORK_EXECUTOR}. The answer goes to the callback on the main thread as a
 * {@link ChatStartResult}.
 */
public final class ReactTask implements Runnable {
    public final String reason;
    public final long roomId;
    public final long messageId;
    public final ResultCallback9 callback;

    public ReactTask(String reason, long roomId, long messageId, ResultCallback9 callback) {
        this.reason = reason;
        this.roomId = roomId;
        this.messageId = messageId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String form;
        try {
            form = "reason=" + URLEncoder.encode(reason, "UTF-8");
        } catch (Exception e) {
            form = null;
        }
        RoomRequestTask.send("/meetup/rooms/" + roomId + "/messages/" + messageId + "/report", form, messageId, callback);
    }
}
