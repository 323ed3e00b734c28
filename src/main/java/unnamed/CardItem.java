package unnamed;

/** One person card of the Browse grid, as LogHelpers.parseProfile reads it. */
public final class CardItem {
    public final String handle;
    public final String photoThumbUrl;
    /** The photo's focus point, "x% y%". */
    public final String photoPos;
    public final int postCount;
    public final int thoughtCount;
    public final String bio;
    /** Whether the profile has both a photo and a bio. */
    public final boolean complete;
    /** The live the person is on now, or null. */
    public final Long liveId;

    public CardItem(String handle, String photoThumbUrl, String photoPos, int postCount, int thoughtCount, String bio, boolean complete, Long liveId) {
        this.handle = handle;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
        this.postCount = postCount;
        this.thoughtCount = thoughtCount;
        this.bio = bio;
        this.complete = complete;
        this.liveId = liveId;
    }
}
