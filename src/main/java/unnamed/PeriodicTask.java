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
            case 0:
                FragmentCallback callback = new FragmentCallback(self, 4);
                ApiService.executor.execute(new RunnableWrapper(1, callback));
                // Reposting itself keeps the cycle running until this callback is removed from
                // pollHandler.
                self.pollHandler.postDelayed(this, 60_000L);
                break;
            default:
                ApiService.getStatus(new FragmentCallback(self, 5));
                StatusApi.check(new FragmentCallback(self, 6));
                // This kind uses debounceHandler, so removing callbacks from pollHandler leaves it
                // running.
                self.debounceHandler.postDelayed(this, 30_000L);
                break;
        }
    }

}
