package unnamed;

/** Told on its executor that an open image session has a new image to take. */
public interface ImageCallback {
    void onSessionState(SessionState2 session);
}
