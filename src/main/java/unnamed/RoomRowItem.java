/*
 * Wraps a RoomRow as one item of the rooms list.
 */
package unnamed;

import java.util.Objects;

/** A room row of the rooms list. */
public final class RoomRowItem extends InviteBase {
    public final RoomRow room;

    public RoomRowItem(RoomRow room) {
        this.room = room;
    }

    /**
     * RoomRow keeps Object's equality, so two items match only when they hold the same RoomRow
     * instance.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RoomRowItem && Objects.equals(room, ((RoomRowItem) other).room);
    }

    @Override
    public int hashCode() {
        return room.hashCode();
    }
}
