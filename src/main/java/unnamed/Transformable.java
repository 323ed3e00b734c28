/*
 * ValueFlow that builds a new flow from context, int and overflow policy.
 */
package unnamed;

public interface Transformable extends ValueFlow {
    public abstract ValueFlow transform(CoroutineContext runContext, int i, OverflowPolicy overflowPolicy);
}
