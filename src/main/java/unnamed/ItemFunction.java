package unnamed;

/**
 * Called for a listener once an iteration of events is finished, with the flags of the events
 * that happened.
 */
public interface ItemFunction {
    void finish(Object listener, SparseBoolSet flags);
}
