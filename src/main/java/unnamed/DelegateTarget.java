package unnamed;

/**
 * Where a collector hands each value: handle may suspend (returning the suspension marker and
 * resuming continuation later).
 */
public interface DelegateTarget {
    Object handle(Continuation continuation, Object value);
}
