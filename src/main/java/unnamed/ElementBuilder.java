package unnamed;

/**
 * Collects elements for an immutable collection.
 */
public abstract class ElementBuilder {
    /** Adds one element; returns this builder. */
    public abstract ElementBuilder add(Object element);
}
