package unnamed;

import com.dranotix.dranotix.sella.SellaDetailActivity;

/**
 * The listing detail's like toggle, answered: the server's state and count win; a failure puts
 * back the state and count from before the tap.
 */
public final class LikeStatusCallback {
    public final SellaDetailActivity activity;
    public final boolean wasLiked;
    public final int count;

    public LikeStatusCallback(SellaDetailActivity activity, boolean wasLiked, int count) {
        this.activity = activity;
        this.wasLiked = wasLiked;
        this.count = count;
    }

    /** liked and likes: the server's values, each null when absent or failed; needsLogin: the session is gone. */
    public void deliver(Boolean liked, Integer likes, boolean needsLogin) {
        if (activity.isFinishing()) return;
        if (liked == null) {
            activity.liked = wasLiked;
            activity.likeCount = count;
            SellaDetailActivity.showMessage(activity, needsLogin ? "Sign in to like ads." : "Couldn't update right now.");
        } else {
            activity.liked = liked;
            if (likes != null) activity.likeCount = likes;
        }
        activity.updateLikeButton();
    }
}
