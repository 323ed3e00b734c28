package unnamed;

/** The answer to a like toggle: whether the viewer now likes the post, and how many do. */
public final class LikeState {
    public final boolean liked;
    public final int count;

    public LikeState(boolean liked, int count) {
        this.liked = liked;
        this.count = count;
    }
}
