package unnamed;

/**
 * The other side of a one-to-one conversation as the thread endpoint describes it, plus the read
 * and delivered marks of the thread.
 */
public final class CallTarget {
    /** The conversation id. */
    public final long id;
    /** The other person's user id. */
    public final long userId;
    public final String handle;
    public final String name;
    public final String avatarUrl;
    /** How the avatar is framed (e.g. "circle", "square"); null for the default. */
    public final String avatarStyle;
    /** True when the viewer muted this conversation. */
    public final boolean muted;
    /** Server time of the last message the other side read, or null. */
    public final String lastReadId;
    /** Server time of the last message delivered to the other side, or null. */
    public final String lastDeliveredId;

    public CallTarget(long id, long userId, String handle, String name, String avatarUrl, String avatarStyle,
                      boolean muted, String lastReadId, String lastDeliveredId) {
        this.id = id;
        this.userId = userId;
        this.handle = handle;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.avatarStyle = avatarStyle;
        this.muted = muted;
        this.lastReadId = lastReadId;
        this.lastDeliveredId = lastDeliveredId;
    }

    /** The name to show: the display name, else "@handle", else "member". */
    public String displayName() {
        if (name != null && !name.trim().isEmpty()) {
            return name.trim();
        }
        return handle != null && !handle.isEmpty() ? "@" + handle : "member";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CallTarget)) {
            return false;
        }
        CallTarget t = (CallTarget) o;
        return id == t.id && userId == t.userId && muted == t.muted
                && java.util.Objects.equals(handle, t.handle) && java.util.Objects.equals(name, t.name)
                && java.util.Objects.equals(avatarUrl, t.avatarUrl) && java.util.Objects.equals(avatarStyle, t.avatarStyle)
                && java.util.Objects.equals(lastReadId, t.lastReadId) && java.util.Objects.equals(lastDeliveredId, t.lastDeliveredId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, userId, handle, name, avatarUrl, avatarStyle, muted, lastReadId, lastDeliveredId);
    }
}
