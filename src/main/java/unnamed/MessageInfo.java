package unnamed;

/** The message a room message replies to, as its quote line shows it. */
public final class MessageInfo {
    public final long id;
    public final String handle;
    public final String displayName;
    public final String text;
    /** Media type of the quoted message, or null for text. */
    public final String mediaType;
    /** The quoted message was deleted for everyone. */
    public final boolean deleted;

    public MessageInfo(long id, String handle, String displayName, String text, String mediaType, boolean deleted) {
        this.id = id;
        this.handle = handle;
        this.displayName = displayName;
        this.text = text;
        this.mediaType = mediaType;
        this.deleted = deleted;
    }
}
