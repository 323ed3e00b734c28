package unnamed;

/**
 * Told how a live push client's connection goes.
 */
public interface DebugLogger {
    void onConnected();

    void onAuthError();

    void onConnectionFailed(String reason);

    void onInfo(String message);

    /** The bits sent in the last second. */
    default void onNewBitrate(long bitrate) {
    }

    /** The connection was closed by the other side. */
    void onFinish();
}
