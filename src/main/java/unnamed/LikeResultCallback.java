package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.profile.PostDetailActivity;

/**
 * The answer to a post like: (liked now, like count), a negative count when it failed. A failure
 * puts back the state from before the tap.
 */
public final class LikeResultCallback implements Function2 {
    public final PostDetailActivity activity;
    public final boolean prevLiked;
    public final int prevCount;

    public LikeResultCallback(PostDetailActivity activity, boolean prevLiked, int prevCount) {
        this.activity = activity;
        this.prevLiked = prevLiked;
        this.prevCount = prevCount;
    }

    @Override
    public Object invoke(Object likedNow, Object count) {
        PostDetailActivity a = this.activity;
        a.likePending = false;
        int n = count instanceof Number ? ((Number) count).intValue() : -1;
        if (n < 0) {
            a.liked = this.prevLiked;
            a.likeCount = this.prevCount;
            Toast.makeText(a, "Couldn't update that like — try again.", Toast.LENGTH_SHORT).show();
        } else {
            a.liked = Boolean.TRUE.equals(likedNow);
            a.likeCount = n;
        }
        a.updateLikeUi();
        return KotlinUnit.INSTANCE;
    }
}
