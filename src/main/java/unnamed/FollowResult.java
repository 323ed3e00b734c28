package unnamed;

/**
 * Answer to a follow or unfollow request: whether the server took it, whether the user now
 * follows the handle, and the handle's follower count.
 */
public final class FollowResult {
    public final boolean success;
    public final boolean following;
    /** The handle's follower count after the request. */
    public final int followerCount;

    public FollowResult(boolean success, boolean following, int followerCount) {
        this.success = success;
        this.following = following;
        this.followerCount = followerCount;
    }
}
