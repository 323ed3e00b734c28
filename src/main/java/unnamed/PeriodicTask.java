/*
 * A self-rescheduling task for a MeetupBrowseFragment. Each run starts its requests and then posts
 * itself again on one of the fragment's handlers.
 */
package unnamed;

// Kind 0 repeats every 60 s, any other kind every 30 s.
public final class PeriodicTask implements Runnable {

    public final MeetupBrowseFragment fragment;
    public final int kind;

    public PeriodicTask(MeetupBrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final MeetupBrowseFragment self = this.fragment;
        switch (this.kind) {
            // Kind 0 runs a request task on FeedApi's executor and reposts itself on pollHandler.
            case 0:
                BrowseItemCallback callback = new BrowseItemCallback(self, 4);
                FeedApi.executor.execute(new MeetupRequestTask(1, callback));
                self.pollHandler.postDelayed(this, 60_000L);
                break;
            // Other kinds fire two requests and repost on debounceHandler. The cycle goes on until
            // this runnable is removed from that handler.
            default:
                FeedApi.fetchAsync(new BrowseItemCallback(self, 5));
                StatusApi.submit(new BrowseItemCallback(self, 6));
                self.debounceHandler.postDelayed(this, 30_000L);
                break;
        }
    }

}
