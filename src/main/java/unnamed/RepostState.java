package unnamed;

/** The answer to a repost toggle: whether the viewer now reposts the post, and how many do. */
public final class RepostState {
    public final boolean reposted;
    public final int count;

    public RepostState(boolean reposted, int count) {
        this.reposted = reposted;
        this.count = count;
    }
}
