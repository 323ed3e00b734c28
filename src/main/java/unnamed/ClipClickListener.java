package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Taps on a clip page, by kind: 0 the avatar opens the profile, 1 comments open the clip in the
 * post viewer, 2 toggles the like, 3 shares the clip's video, 4 opens the clip's menu.
 */
public final class ClipClickListener implements View.OnClickListener {
    public final ClipViewHolder holder;
    public final FeedPost post;
    public final int kind;

    public ClipClickListener(ClipViewHolder holder, FeedPost post, int kind) {
        this.holder = holder;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        FeedPost post = this.post;
        switch (kind) {
            case 0:
                if (post.handle != null) {
                    context.startActivity(ProfileIntents.create(context, post.handle));
                }
                return;
            case 1:
                openPost(context, post);
                return;
            case 2: {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The page shows the new state at once; the answer confirms it or puts the old
                // state back.
                boolean wasLiked = post.liked;
                int oldCount = post.likeCount;
                post.liked = !wasLiked;
                post.likeCount = oldCount + (wasLiked ? -1 : 1);
                holder.bindCounts(post);
                MeetupBrowseApi.likePost(post.id, new ResultAction(post, wasLiked, oldCount, holder.fragment, position));
                return;
            }
            case 3: {
                String link = post.photoFullUrl != null ? post.photoFullUrl : post.photoThumbUrl;
                if (link == null) {
                    return;
                }
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = AppBackend.url().concat(link);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, link);
                context.startActivity(Intent.createChooser(send, null));
                return;
            }
            default:
                PostUi.showPostMenu(context, view, post, new ResultCallback9() {
                    @Override
                    public Object invoke(Object value) {
                        openPost(context, (FeedPost) value);
                        return KotlinUnit.INSTANCE;
                    }
                });
        }
    }

    /** Opens the clip alone in the post viewer. */
    private static void openPost(Context context, FeedPost feedPost) {
        List posts = ListUtils.listOf(new ImmersivePost(feedPost.id, "post", feedPost.handle, feedPost.userId, feedPost.ownerPhotoThumbUrl, feedPost.ownerPhotoPos, feedPost.photoThumbUrl, feedPost.photoFullUrl, feedPost.photoFullUrls, feedPost.isVideo, feedPost.caption != null ? feedPost.caption : feedPost.body, feedPost.kind, feedPost.likeCount, feedPost.liked, feedPost.commentCount, feedPost.giftCount, feedPost.views, feedPost.createdAt, false, "active", feedPost.followedByMe, feedPost.isLocked, feedPost.repostCount, feedPost.repostedByMe, feedPost.poll));
        context.startActivity(ShareHelper.buildImmersiveIntent(context, posts, 0, null, null, 0, "meetup", false, 312));
    }
}
