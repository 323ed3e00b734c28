/*
 * Two-argument callback bound to a MainActivity and a meetup id that opens a post. Without a post
 * it shows the meetup's web page. Otherwise it copies the post into a single ImmersivePost and
 * starts the immersive viewer on it. It does nothing when the activity is finishing or destroyed,
 * and it always returns the unit value.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.List;

public final /* synthetic */ class ForYouPostLauncher implements Function2 {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ long meetupId;

    public /* synthetic */ ForYouPostLauncher(MainActivity mainActivity, long meetupId) {
        this.activity = mainActivity;
        this.meetupId = meetupId;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object post, Object flag) {
        FeedPost feedPost = (FeedPost) post;
        boolean booleanValue = ((Boolean) flag).booleanValue();
        boolean installChecked = MainActivity.installChecked;
        MainActivity mainActivity = this.activity;
        // Skipping a finishing or destroyed activity keeps new screens from being started on a
        // dead context.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            if (feedPost == null) {
                // For example, meetup id 42 gives the backend base URL followed by "/meetup/p/42".
                mainActivity.showWeb(AppBackend.url() + "/meetup/p/" + this.meetupId);
            } else {
                String tag = ImmersivePostActivity.TAG;
                // The caption is used when present, otherwise the body; the one-item list pairs
                // with start index 0 in the intent call below.
                List posts = ListUtils.listOf(new ImmersivePost(feedPost.id, "post", feedPost.handle, feedPost.userId, feedPost.ownerPhotoThumbUrl, feedPost.ownerPhotoPos, feedPost.photoThumbUrl, feedPost.photoFullUrl, feedPost.photoFullUrls, feedPost.isVideo, feedPost.caption != null ? feedPost.caption : feedPost.body, feedPost.kind, feedPost.likeCount, feedPost.liked, feedPost.commentCount, feedPost.giftCount, feedPost.views, feedPost.createdAt, false, "active", feedPost.followedByMe, feedPost.isLocked, feedPost.repostCount, feedPost.repostedByMe, feedPost.poll));
                // The boolean second argument is passed through unchanged, along with the "foryou"
                // string and index 0.
                Intent buildImmersiveIntent = ShareHelper.buildImmersiveIntent(mainActivity, posts, 0, null, null, 0, "foryou", booleanValue, 312);
                mainActivity.startActivity(buildImmersiveIntent);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
