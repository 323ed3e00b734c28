package unnamed;

/**
 * Five fixed profile tab values; their ordinals follow declaration order.
 */
public enum ProfileTab {
    POSTS,
    MIND,
    SAVED,
    REPOSTS,
    TAGS
}
