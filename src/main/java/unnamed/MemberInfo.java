package unnamed;

/**
 * One member of a chat room.
 */
public final class MemberInfo {
    /** Shown name, or null. */
    public final String displayName;
    /** Handle without "@", or null. */
    public final String username;
    /** "active", or "pending" while the invitation is open. */
    public final String status;
    /** "admin" or "member". */
    public final String role;
    public final long id;
    /** Presence role: "active" while present, the owner holding it (or null) and when it was last active (ms). */
    public String state = "";
    public Object owner;
    public long lastActiveAt;

    public MemberInfo(String displayName, String username, String status, String role, long id) {
        this.displayName = displayName;
        this.username = username;
        this.status = status;
        this.role = role;
        this.id = id;
    }
}
