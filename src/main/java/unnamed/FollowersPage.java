package unnamed;

import java.util.List;

/** One page of a followers or following list. */
public final class FollowersPage {
    /** Cursor for the next page; null on the last page. */
    public final String nextBefore;
    public final List<FollowerEntry> followers;

    public FollowersPage(String nextBefore, List<FollowerEntry> followers) {
        this.nextBefore = nextBefore;
        this.followers = followers;
    }
}
