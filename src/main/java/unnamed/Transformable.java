package unnamed;

public interface Transformable extends DataFlow {
    /**
     * Returns a flow built from this one using the given context, int and overflow policy.
     */
    public abstract DataFlow transform(RunContext runContext, int i, OverflowPolicy overflowPolicy);
}
