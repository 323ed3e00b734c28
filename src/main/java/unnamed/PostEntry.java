package unnamed;

/**
 * A feed page entry holding a post.
 */
public final class PostEntry extends FeedEntry {
    public final FeedPost post;

    public PostEntry(FeedPost post) {
        this.post = post;
    }
}
