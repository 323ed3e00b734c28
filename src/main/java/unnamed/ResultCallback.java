/*
 * Receives single results and keyed values, signals completion, and creates indexed typed
 * children.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object value);

    void putValue(String mapKey, Object value);

    void onDone();

    ResultCallback child(int index, String type);
}
