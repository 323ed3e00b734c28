/*
 * Wraps a single feed post as a feed row. Equality, hashing and the string form all delegate to
 * the wrapped post.
 */
package unnamed;

public final class PollPost extends FeedRow {
    public final FeedPost post;

    public PollPost(FeedPost feedPost) {
        this.post = feedPost;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two rows are equal when they wrap equal posts. A null post would throw here, because
        // equals is called on it.
        return (obj instanceof PollPost) && this.post.equals(((PollPost) obj).post);
    }

    @Override
    public final int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public final String toString() {
        return "PollPost(post=" + this.post + ")";
    }
}
