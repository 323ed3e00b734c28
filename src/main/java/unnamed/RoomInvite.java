/*
 * Value class for a room invitation with nine fields. equals compares every field: id and
 * memberCount by value, roomNumber and name with equals, and the other strings through
 * Equality.areEqual, which allows null. hashCode folds the same nine fields in the same order, so
 * equal invites hash alike. toString prints them all.
 */
package unnamed;

public final class RoomInvite {
    public final long id;
    /**
     * Must be non-null, because equals calls equals on it directly.
     */
    public final String roomNumber;
    /**
     * Must be non-null, because equals calls it directly.
     */
    public final String name;
    /**
     * May be null; equals and hashCode both handle null here.
     */
    public final String photoThumbUrl;
    public final int memberCount;
    public final String inviterName;
    public final String inviterHandle;
    public final String invitedAt;
    public final String expiresAt;

    public RoomInvite(long id, String roomNumber, String name, String photoThumbUrl, int memberCount, String inviterName, String inviterHandle, String invitedAt, String expiresAt) {
        this.id = id;
        this.roomNumber = roomNumber;
        this.name = name;
        this.photoThumbUrl = photoThumbUrl;
        this.memberCount = memberCount;
        this.inviterName = inviterName;
        this.inviterHandle = inviterHandle;
        this.invitedAt = invitedAt;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoomInvite)) {
            return false;
        } else {
            RoomInvite that = (RoomInvite) other;
            // The checks are ordered cheapest first: the long id comparison runs before any string
            // is compared.
            return this.id == that.id && this.roomNumber.equals(that.roomNumber) && this.name.equals(that.name) && Equality.areEqual(this.photoThumbUrl, that.photoThumbUrl) && this.memberCount == that.memberCount && Equality.areEqual(this.inviterName, that.inviterName) && Equality.areEqual(this.inviterHandle, that.inviterHandle) && Equality.areEqual(this.invitedAt, that.invitedAt) && Equality.areEqual(this.expiresAt, that.expiresAt);
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts with Long.hashCode(id) times 31, then mixes in roomNumber and name.
        int result = HashUtils.mixString(HashUtils.mixString(Long.hashCode(this.id) * 31, this.roomNumber, 31), this.name, 31);
        // A null nullable field adds 0 before the multiply by 31. For example, with a null
        // photoThumbUrl the value just gains a factor of 31.
        result = (result + (this.photoThumbUrl == null ? 0 : this.photoThumbUrl.hashCode())) * 31;
        result = HashUtils.mixString(this.memberCount, result, 31);
        result = (result + (this.inviterName == null ? 0 : this.inviterName.hashCode())) * 31;
        result = (result + (this.inviterHandle == null ? 0 : this.inviterHandle.hashCode())) * 31;
        result = (result + (this.invitedAt == null ? 0 : this.invitedAt.hashCode())) * 31;
        // The last field is added without a trailing multiply, which ends the fold.
        return result + (this.expiresAt != null ? this.expiresAt.hashCode() : 0);
    }

    public final String toString() {
        return "RoomInvite(id=" + this.id + ", roomNumber=" + this.roomNumber + ", name=" + this.name + ", photoThumbUrl=" + this.photoThumbUrl + ", memberCount=" + this.memberCount + ", inviterName=" + this.inviterName + ", inviterHandle=" + this.inviterHandle + ", invitedAt=" + this.invitedAt + ", expiresAt=" + this.expiresAt + ")";
    }
}
