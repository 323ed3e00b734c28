package unnamed;

/** A post's like state as the backend answers a like toggle on it. */
public final class SignInState {
    public final boolean liked;
    public final int likeCount;

    public SignInState(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
    }
}
