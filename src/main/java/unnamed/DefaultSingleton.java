package unnamed;

/**
 * The feed source of posts that come from nowhere: nothing more to load.
 */
public final class DefaultSingleton extends FeedSource {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
