/*
 * A one-method callback that receives an untyped result through accept2.
 */
package unnamed;

public interface TaskSuccessListener {
    void accept2(Object result);
}
