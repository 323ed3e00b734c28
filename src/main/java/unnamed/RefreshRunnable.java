package unnamed;

/**
 * The chat inbox's periodic refreshes; kind picks the list: 0 rooms, 1 calls, 2 message requests,
 * 3 direct chats. Each reloads its list only while that list is on screen and idle, then posts
 * itself again on its handler (the calls answer goes to RequestCallback 26, the quiet refresh).
 * onPause removes it; a destroyed view stops the chain.
 */
public final class RefreshRunnable implements Runnable {
    /** Milliseconds between runs, by kind. */
    private static final long[] INTERVALS = {20000L, 30000L, 30000L, 15000L};

    public final ChatInboxFragment fragment;
    public final int kind;

    public RefreshRunnable(ChatInboxFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatInboxFragment f = fragment;
        if (f.binding == null) {
            return;
        }
        boolean chats = "chats".equals(f.selectedSegment);
        switch (kind) {
            case 0:
                if (chats && "rooms".equals(f.inboxMode) && !f.roomsLoading) {
                    f.loadRooms();
                }
                f.roomsRefreshHandler.postDelayed(this, INTERVALS[0]);
                return;
            case 1:
                if (!chats && !f.callsLoading) {
                    LiveCallApi.backgroundExecutor.execute(new MeetupRequestTask(0, new RequestCallback(f, 26)));
                }
                f.callsRefreshHandler.postDelayed(this, INTERVALS[1]);
                return;
            case 2:
                // Keeps the Requests pill's count current whatever list is shown.
                if (!f.loadingInbox) {
                    ChatApi.fetchInBackground("requests", new InboxCallback(f, false, 1));
                }
                f.requestsRefreshHandler.postDelayed(this, INTERVALS[2]);
                return;
            default:
                if (chats && "direct".equals(f.inboxMode)) {
                    if (!f.loadingInbox) {
                        f.loadInbox();
                    }
                    // Who is typing or recording: RequestCallback's presence answer marks the rows.
                    ChatApi.executor.execute(new TaskRunnable9(20, new RequestCallback(f, 29)));
                }
                f.chatsRefreshHandler.postDelayed(this, INTERVALS[3]);
                return;
        }
    }
}
