package unnamed;

/**
 * Where the posts of the immersive viewer come from, so it can load more of them: a feed tab
 * (FeedState), the clips list (ClipsState) or nowhere (DefaultSingleton).
 */
public abstract class FeedSource {
}
