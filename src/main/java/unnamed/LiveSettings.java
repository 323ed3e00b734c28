package unnamed;

/** The go-live composer's choices sent with the start request. */
public final class LiveSettings {
    /** Trimmed description, or null for none. */
    public final String description;
    /** Who may watch: "everyone" or "followers". */
    public final String visibility;
    public final boolean allowComments;
    public final boolean allowGifts;

    public LiveSettings(String description, String visibility, boolean allowComments, boolean allowGifts) {
        this.description = description;
        this.visibility = visibility;
        this.allowComments = allowComments;
        this.allowGifts = allowGifts;
    }
}
