/*
 * Contract for producing a starting value for a TypedKey and merging a MapWrapper update for that
 * key.
 */
package unnamed;

public interface StateMerger {
    Object merge(TypedKey original, MapWrapper update);

    Object initialValue(TypedKey original);
}
