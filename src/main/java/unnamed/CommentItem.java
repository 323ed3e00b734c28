package unnamed;

/**
 * One comment of a post, as CommentParser.fromJson reads it.
 */
public final class CommentItem {
    public final int id;
    public final String text;
    public final String username;
    public final String handle;
    /** Written by the signed-in user. */
    public final boolean mine;
    public final String imageUrl;
    public final boolean isGif;
    /** Null when the comment has no sticker. */
    public final Long stickerId;
    public final String createdAt;
    public final String photoUrl;
    /** The like count and state change in place when the user likes the comment. */
    public int likeCount;
    /** Liked by the signed-in user. */
    public boolean liked;
    public final int replyCount;
    /** The comment this one answers, or null for a top-level comment. */
    public final Long parentId;

    public CommentItem(int id, String text, String username, String handle, boolean mine, String imageUrl, boolean isGif, Long stickerId, String createdAt, String photoUrl, int likeCount, boolean liked, int replyCount, Long parentId) {
        this.id = id;
        this.text = text;
        this.username = username;
        this.handle = handle;
        this.mine = mine;
        this.imageUrl = imageUrl;
        this.isGif = isGif;
        this.stickerId = stickerId;
        this.createdAt = createdAt;
        this.photoUrl = photoUrl;
        this.likeCount = likeCount;
        this.liked = liked;
        this.replyCount = replyCount;
        this.parentId = parentId;
    }
}
