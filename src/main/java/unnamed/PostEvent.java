/*
 * Wraps one FeedPost as a feed entry; equality, hash and text all follow the wrapped post, so two
 * events over equal posts are equal.
 */
package unnamed;

public final class PostEvent extends FeedEntry {

    public final FeedPost post;

    public PostEvent(FeedPost post) {
        this.post = post;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostEvent)) {
            return false;
        }
        return this.post.equals(((PostEvent) other).post);
    }

    public final int hashCode() {
        return this.post.hashCode();
    }

    public final String toString() {
        return "Post(post=" + this.post + ")";
    }
}
