package unnamed;

/** Told that a media load started: the window index, the period, the load and its data, and the retry count. */
public interface PlayerHandler {
    void dispatch(int windowIndex, PlayerState periodId, SessionArgs loadInfo, ClientLink loadData, int retryCount);

    /** Told that a media load failed with error (wasCanceled when it was canceled); nothing by default. */
    default void onLoadError(int windowIndex, PlayerState periodId, SessionArgs loadInfo, ClientLink loadData,
            java.io.IOException error, boolean wasCanceled) {
    }
}
