package unnamed;

/** A person whose birthday is today, shown in the Browse birthday strip. */
public final class Birthday {
    public final int userId;
    public final String handle;
    public final String photoPos;
    public final String photoThumbUrl;

    public Birthday(int userId, String handle, String photoPos, String photoThumbUrl) {
        this.userId = userId;
        this.handle = handle;
        this.photoPos = photoPos;
        this.photoThumbUrl = photoThumbUrl;
    }
}
