package unnamed;

/**
 * Base of a multimap: caches the view of its keys once built.
 */
public abstract class MultimapBase {
    /** The key view; null until first asked for, then reused. */
    public KeyIterable keys;
}
