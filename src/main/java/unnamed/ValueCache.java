package unnamed;

/** A cache that makes each key's value once and hands the stored one back afterwards. */
public interface ValueCache {
    Object getOrCreateValue(Object key);
}
