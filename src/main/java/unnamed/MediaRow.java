package unnamed;

/**
 * A feed row showing a photo or video post. Equality and hash follow the post.
 */
public final class MediaRow extends FeedRow {
    public final FeedPost post;

    public MediaRow(FeedPost post) {
        this.post = post;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaRow && this.post.equals(((MediaRow) obj).post));
    }

    @Override
    public final int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaRow(post=" + this.post + ")";
    }
}
