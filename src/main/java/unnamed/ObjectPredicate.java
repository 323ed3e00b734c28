/*
 * Declares a single test that answers true or false for an object.
 */
package unnamed;

public interface ObjectPredicate {
   boolean apply(Object value);
}
