package unnamed;

/** The server's answer to creating a room: whether it worked, the new room's id, or why not. */
public final class RoomResponse {
    /** The answer used when the request or its parse failed. */
    public static final RoomResponse DEFAULT = new RoomResponse(false, null, null);

    public final boolean success;
    public final Long roomId;
    public final String error;

    public RoomResponse(boolean success, Long roomId, String error) {
        this.success = success;
        this.roomId = roomId;
        this.error = error;
    }
}
