package unnamed;

import java.util.ArrayList;

/**
 * One page of the activity list: its notifications, whether more exist and the cursor for the
 * next page.
 */
public final class ActivityPage {
    public final ArrayList<ActivityNotification> items;
    public final boolean hasMore;
    /** Passed as "before" for the next page; null when there is none. */
    public final String nextCursor;

    public ActivityPage(ArrayList<ActivityNotification> items, boolean hasMore, String nextCursor) {
        this.items = items;
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }
}
