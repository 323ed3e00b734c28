package unnamed;

/**
 * Answer to a follow or unfollow request: whether the server took it, and whether the user now
 * follows the handle.
 */
public final class FollowResult {
    public final boolean success;
    public final boolean following;

    public FollowResult(boolean success, boolean following) {
        this.success = success;
        this.following = following;
    }
}
