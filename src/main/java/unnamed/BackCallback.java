package unnamed;

/** Follows a predictive back gesture: start, progress, then invoked or cancelled. */
public interface BackCallback {
    void onBackStarted(BackEventWrapper event);

    void onBackProgressed(BackEventWrapper event);

    void onBackInvoked();

    void onBackCancelled();
}
