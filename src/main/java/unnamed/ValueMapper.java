/*
 * Single-method function that maps one untyped object value to another.
 */
package unnamed;

public interface ValueMapper {
   Object apply(Object value);
}
