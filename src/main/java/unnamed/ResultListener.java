/*
 * A callback that takes one result value. Each implementation decides the value's type and
 * meaning.
 */
package unnamed;

public interface ResultListener {
   void onResult(Object resultValue);
}
