package unnamed;

/**
 * Builds the cache key for one piece of request data.
 */
public interface KeyBuilder {
    String buildKey(Object data, FetchOptions options);
}
