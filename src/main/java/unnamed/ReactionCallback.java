/*
 * Receives the outcome of a reaction action: a cancellation, a result or an error.
 */
package unnamed;

public interface ReactionCallback {
    void onCancel();

    void onResult(int msgId, SurfaceHandle newSelection, SessionHandle previousSelection);

    void onError(SurfaceHandle message);
}
