package unnamed;

/** A row of the rooms list: a room invite ({@link Invite}) or a room ({@link RoomRowItem}). */
public abstract class InviteBase {
}
