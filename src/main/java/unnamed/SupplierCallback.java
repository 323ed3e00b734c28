package unnamed;

/**
 * Receives the failure of a Task.
 */
public interface SupplierCallback {
    void onFailure(Exception error);
}
