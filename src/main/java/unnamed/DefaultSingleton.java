package unnamed;

/**
 * Shared singleton instance of {@link SealedBase}.
 */
public final class DefaultSingleton extends SealedBase {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
