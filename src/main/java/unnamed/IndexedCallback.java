/*
 * Callback that receives a position together with an untyped view object.
 */
package unnamed;

public interface IndexedCallback {

    void accept(int index, Object view);
}
