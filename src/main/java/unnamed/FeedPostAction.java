package unnamed;

/**
 * Work posted to the feed's list so it runs after the list has laid out new rows: kind 1 picks the
 * focused video row and counts the post impressions now on screen; other kinds only pick the
 * focused row.
 */
public final class FeedPostAction implements Runnable {
    public final MeetupFeedFragment fragment;
    public final int kind;

    public FeedPostAction(MeetupFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.updateFocusedPost();
        if (kind == 1) {
            fragment.trackImpressions();
        }
    }
}
