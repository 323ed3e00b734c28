package unnamed;

/**
 * The feed tab's repeating tasks, each posted on its own handler while the fragment is resumed:
 * kind 0 refreshes the unread chat badge (every 30 s), 1 sends the queued post views (every 4 s),
 * 2 refreshes the activity bell (every 60 s) and 3 (the live task) the updates badge and the header's
 * now-playing card with its votes (DispatchTask9 9 into DispatchAction 5; every 30 s).
 */
public final class FeedRunnable implements Runnable {
    public final MeetupFeedFragment fragment;
    public final int kind;

    public FeedRunnable(MeetupFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeetupFeedFragment f = this.fragment;
        switch (this.kind) {
            case 0:
                FeedApi.fetchAsync(new FeedActionHandler2(f, 6));
                f.peopleHandler.postDelayed(this, 30_000L);
                break;
            case 1:
                f.trackImpressions();
                f.reportViews();
                f.tickHandler.postDelayed(this, 4_000L);
                break;
            case 2:
                FeedApi.executor.execute(new MeetupRequestTask(1, new FeedActionHandler2(f, 5)));
                f.clipsHandler.postDelayed(this, 60_000L);
                break;
            default:
                StatusApi.submit(new FeedActionHandler2(f, 7));
                FeedApi.executor.execute(new DispatchTask9(9, new DispatchAction(5, f)));
                f.liveHandler.postDelayed(this, 30_000L);
                break;
        }
    }
}
