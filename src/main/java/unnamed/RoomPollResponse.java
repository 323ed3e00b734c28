package unnamed;

import java.util.List;

/**
 * The messages a room poll returned since the last one seen; EMPTY stands in for a failed poll.
 */
public final class RoomPollResponse {
    public static final RoomPollResponse EMPTY = new RoomPollResponse(EmptyList.INSTANCE);

    public final List messages;

    public RoomPollResponse(List messages) {
        this.messages = messages;
    }
}
