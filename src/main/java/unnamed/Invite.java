/*
 * Wraps a RoomInvite as an InviteBase with value equality. Two Invites are equal when their
 * invites are equal, and hashing and printing go through that invite.
 */
package unnamed;

public final class Invite extends InviteBase {
  public final RoomInvite invite;

  public Invite(RoomInvite invite) {
    super();
    this.invite = invite;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Invite)) return false;
    Invite invite = (Invite) other;

    if (!Intrinsics.areEqual(this.invite, invite.invite)) return false;
    return true;
  }

  /**
   * Needs a non-null invite, since invite.hashCode() is called directly.
   */
  @Override
  public int hashCode() {
    return invite.hashCode();
  }

  @Override
  public String toString() {
    return "Invite(invite=" + invite + ")";
  }
}
