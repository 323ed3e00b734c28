package unnamed;

import java.util.List;

/**
 * One page of a status item's viewers: how many viewed it, the total views, reactions and replies,
 * the ViewerEntry rows of this page and the cursor of the next page (null on the last).
 */
public final class StatusViewersPage {
    public final int viewerCount;
    public final int viewCount;
    public final int reactionCount;
    public final int replyCount;
    public final List viewers;
    public final String nextCursor;

    public StatusViewersPage(int viewerCount, int viewCount, int reactionCount, int replyCount, List viewers, String nextCursor) {
        this.viewerCount = viewerCount;
        this.viewCount = viewCount;
        this.reactionCount = reactionCount;
        this.replyCount = replyCount;
        this.viewers = viewers;
        this.nextCursor = nextCursor;
    }
}
