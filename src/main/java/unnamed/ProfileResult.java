package unnamed;

import java.util.List;

/**
 * One page of a user's profile as {@link PageParser} reads it: the profile, the viewer's relation
 * to it (self, following, blocked, gates), the counts and a page of posts with its cursor.
 */
public final class ProfileResult {
    /** The page given when the request or its parsing fails: no profile, no posts. */
    public static final ProfileResult EMPTY = new ProfileResult(false, false, false, false, false, false, null, false,
            null, null, 0, 0, false, false, EmptyList.INSTANCE, null, false, null, null);

    public final boolean noKey;
    /** The viewer must add their own photo before browsing others' profiles. */
    public final boolean photoGated;
    /** The viewer has used up the free profile previews of this session. */
    public final boolean capped;
    public final boolean isSelf;
    public final boolean viewerHasHandle;
    public final boolean bare;
    /** Null when the page has no profile (an error). */
    public final ProfileInfo profile;
    public final boolean isBlocked;
    public final ShopInfo shop;
    /** The user's live stream now, or null. */
    public final Long liveId;
    public final int followCount;
    public final int followingCount;
    public final boolean followingHidden;
    public final boolean isFollowing;
    public final List<ProfilePost> posts;
    /** Null when the server sends no total. */
    public final Integer postCount;
    public final boolean hasMore;
    /** The "before" cursor of the next page, or null. */
    public final String nextBefore;
    public final String error;
    /** The server's words for the viewer's follow state (e.g. "Follow back"), or null. */
    public String followState;
    /** The profile's details sheet, or null when the page has none. */
    public ProfileDetails profileDetails;
    /** The colour of the ring drawn round the avatar (a story to see), or null for none. */
    public String avatarHighlight;

    public ProfileResult(boolean noKey, boolean photoGated, boolean capped, boolean isSelf, boolean viewerHasHandle,
            boolean bare, ProfileInfo profile, boolean isBlocked, ShopInfo shop, Long liveId, int followCount,
            int followingCount, boolean followingHidden, boolean isFollowing, List<ProfilePost> posts,
            Integer postCount, boolean hasMore, String nextBefore, String error) {
        this.noKey = noKey;
        this.photoGated = photoGated;
        this.capped = capped;
        this.isSelf = isSelf;
        this.viewerHasHandle = viewerHasHandle;
        this.bare = bare;
        this.profile = profile;
        this.isBlocked = isBlocked;
        this.shop = shop;
        this.liveId = liveId;
        this.followCount = followCount;
        this.followingCount = followingCount;
        this.followingHidden = followingHidden;
        this.isFollowing = isFollowing;
        this.posts = posts;
        this.postCount = postCount;
        this.hasMore = hasMore;
        this.nextBefore = nextBefore;
        this.error = error;
    }
}
