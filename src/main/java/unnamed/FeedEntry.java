package unnamed;

/**
 * One entry of a feed page as the server sends it: a post or an ad.
 */
public abstract class FeedEntry {
}
