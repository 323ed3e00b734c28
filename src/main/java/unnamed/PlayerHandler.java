package unnamed;

/** Told that a media load started: the window index, the period, the load and its data, and the retry count. */
public interface PlayerHandler {
    void dispatch(int windowIndex, PlayerState periodId, SessionArgs loadInfo, ClientLink loadData, int retryCount);
}
