package unnamed;

/**
 * The votes on what TV plays now: like and dislike counts, the playing item's id and title, and
 * the viewer's own vote ("like", "dislike" or null).
 */
public final class MediaVote {
    public final int likes;
    public final int dislikes;
    public final String mediaId;
    public final String title;
    public final String myVote;

    public MediaVote(int likes, int dislikes, String mediaId, String title, String myVote) {
        this.likes = likes;
        this.dislikes = dislikes;
        this.mediaId = mediaId;
        this.title = title;
        this.myVote = myVote;
    }
}
