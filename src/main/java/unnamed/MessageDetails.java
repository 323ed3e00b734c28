package unnamed;

/**
 * A MeetUp user matched to a contact by the hash of a phone number: the hash, the user's handle
 * and photo (thumbnail URL and focus position, both may be null).
 */
public final class MessageDetails {
    public final String hash;
    public final String handle;
    public final String photoThumbUrl;
    public final String photoPos;

    public MessageDetails(String hash, String handle, String photoThumbUrl, String photoPos) {
        this.hash = hash;
        this.handle = handle;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
    }
}
