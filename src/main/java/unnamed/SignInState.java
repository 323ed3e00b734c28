package unnamed;

/** A post's like and repost state as the backend answers an action on it. */
public final class SignInState {
    public final boolean liked;
    public final int likeCount;
    public final int repostCount;
    public final boolean repostedByMe;

    public SignInState(boolean liked, int likeCount, int repostCount, boolean repostedByMe) {
        this.liked = liked;
        this.likeCount = likeCount;
        this.repostCount = repostCount;
        this.repostedByMe = repostedByMe;
    }
}
