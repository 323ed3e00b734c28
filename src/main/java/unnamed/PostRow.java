package unnamed;

/**
 * A feed row showing a text post. Equality and hash follow the post.
 */
public final class PostRow extends FeedRow {
    public final FeedPost post;

    public PostRow(FeedPost post) {
        this.post = post;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PostRow && this.post.equals(((PostRow) obj).post));
    }

    @Override
    public final int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public final String toString() {
        return "PostRow(post=" + this.post + ")";
    }
}
