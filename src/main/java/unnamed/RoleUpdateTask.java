package unnamed;

import org.json.JSONObject;

/**
 * Sets a room member's role (admin or plain member) on the backend and hands the reply to the
 * callback on the main thread. A null or unparsable reply becomes ChatStartResult.EMPTY.
 */
public final class RoleUpdateTask implements Runnable {
    public final boolean makeAdmin;
    public final long roomId;
    public final long memberId;
    public final MemberActionCallback callback;

    public RoleUpdateTask(boolean makeAdmin, long roomId, long memberId, MemberActionCallback callback) {
        this.makeAdmin = makeAdmin;
        this.roomId = roomId;
        this.memberId = memberId;
        this.callback = callback;
    }

    @Override
    public void run() {
        String path = DrawableFactory.startBuilder(roomId, "/meetup/rooms/", "/role/").append(memberId).toString();
        JSONObject json = RoomApi.postForm(path, makeAdmin ? "role=admin" : "role=member");
        ChatStartResult response = ChatStartResult.EMPTY;
        if (json != null) {
            try {
                Object parsed = JsonParser.parse(json);
                if (parsed instanceof ChatStartResult) {
                    response = (ChatStartResult) parsed;
                }
            } catch (Throwable ignored) {
                // keeps EMPTY
            }
        }
        RoomApi.postToMain(callback, response);
    }
}
