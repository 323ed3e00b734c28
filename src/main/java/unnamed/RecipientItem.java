package unnamed;

/** One person the recipient picker offers. */
public final class RecipientItem {
    public final long id;
    public final String name;
    public final String photoUrl;
    /** Crop position of the photo, for AvatarResolver. */
    public final String photoId;

    public RecipientItem(long id, String name, String photoUrl, String photoId) {
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.photoId = photoId;
    }
}
