package unnamed;

/**
 * Feed screen suppliers, by kind: 0 the context the feed's video player is built with, 1 what
 * runs after the member logged out from the top bar's menu (the feed reloads as a guest).
 */
public final class FeedCallback implements Action2 {
    public final MeetupFeedFragment fragment;
    public final int kind;

    public FeedCallback(MeetupFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MeetupFeedFragment fragment = this.fragment;
        if (kind == 0) {
            return fragment.requireContext();
        }
        if (fragment.binding != null) {
            fragment.needsReload = true;
            fragment.loadFeed(fragment.currentTab);
        }
        return KotlinUnit.INSTANCE;
    }
}
