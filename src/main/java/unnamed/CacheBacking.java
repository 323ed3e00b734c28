package unnamed;

/** What a cache entry's store is backed by (e.g. an open database or file); closed once with it. */
public interface CacheBacking {
    void close();
}
