package unnamed;

import java.util.Collections;
import java.util.List;

/** The rooms page (/meetup/rooms/api): the rooms the viewer is in and the invites waiting. */
public final class RoomsResult {
    /** What a failed load gives: no rooms, no invites, not ok. */
    public static final RoomsResult EMPTY = new RoomsResult(false, Collections.emptyList(), Collections.emptyList(), null);

    public final boolean success;
    public final List<RoomRow> rooms;
    public final List<RoomInvite> invites;
    /** The backend's message when not ok, or null. */
    public final String error;

    public RoomsResult(boolean success, List<RoomRow> rooms, List<RoomInvite> invites, String error) {
        this.success = success;
        this.rooms = rooms;
        this.invites = invites;
        this.error = error;
    }
}
