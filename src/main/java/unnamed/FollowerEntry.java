package unnamed;

/** A member in a follower, following or blocked list. */
public final class FollowerEntry {
    public final int userId;
    public final String handle;
    public final String name;
    public final String bio;
    public final String photoThumbUrl;
    /** The photo's focus point, e.g. "50% 50%". */
    public final String photoPos;

    public FollowerEntry(int userId, String handle, String name, String bio, String photoThumbUrl, String photoPos) {
        this.userId = userId;
        this.handle = handle;
        this.name = name;
        this.bio = bio;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
    }

    /** The name when set, else "@handle", else "Member". */
    public final String displayName() {
        if (name != null && !Strings.isBlank(name)) {
            return name;
        }
        return handle != null ? "@" + handle : "Member";
    }
}
