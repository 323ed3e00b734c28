package unnamed;

/** The state of one pass through an image loader's interceptors. */
public final class InterceptorChain {
    /** Whether the placeholder shown for this load came from the memory cache. */
    public boolean isPlaceholderCached;
}
