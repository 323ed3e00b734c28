package unnamed;

/** Makes the memory-cache key of an image request's data; null when the data can't be keyed. */
public interface CacheKeyer {
    String key(Object data, FetchOptions options);
}
