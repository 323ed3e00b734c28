/*
 * Callback interface that receives a single untyped result through onValue.
 */
package unnamed;

public interface ConnectionRequest {
    void onValue(Object result);
}
