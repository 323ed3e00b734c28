package unnamed;

/**
 * merge combines the original context with an update, and initialValue gives the starting value
 * from the context alone.
 */
public interface StateMerger {
    Object merge(Context2 original, MapWrapper update);

    Object initialValue(Context2 original);
}
