package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.dranotix.meetup.R;

import java.util.Arrays;

/**
 * Binds the parts every feed post row shares: the header (owner, age, follow) and the action row
 * (like, comment, repost, gift, share, views).
 */
public final class FeedPostBinder {
    private FeedPostBinder() {
    }

    /** Loads a member's avatar, cropped round around its focus point; no url shows the fallback. */
    public static void loadAvatar(ImageView view, String url, String photoPos) {
        if (url == null) {
            view.setImageResource(R.drawable.bg_avatar_fallback);
            return;
        }
        Context context = view.getContext();
        ImageRequestBuilder request = new ImageRequestBuilder(context);
        request.data = url.startsWith("http://") || url.startsWith("https://") ? url : AppBackend.url().concat(url);
        request.transformations = Arrays.asList(AvatarResolver.resolve(photoPos), new CircleCropTransformation());
        ImageLoader2.get(context).enqueue(DrawableFactory.buildWithPlaceholder(request, view, R.drawable.bg_avatar_fallback));
    }

    /**
     * Owner avatar and handle (with the original poster of a repost), the post's age, the TV badge
     * and, for someone the viewer doesn't follow yet, a follow button.
     */
    public static void bindHeader(HeaderBinding header, FeedPost post, MeetupFeedFragment fragment) {
        loadAvatar(header.avatar, post.ownerPhotoThumbUrl, post.ownerPhotoPos);
        String handle = "@" + post.handle;
        if (post.repostHandle != null) {
            handle = handle + " \u21bb @" + post.repostHandle;
        }
        header.handle.setText(handle);
        header.time.setText(TextFormatter.relative(post.createdAt));
        header.tvBadge.setVisibility(post.isPublic ? View.VISIBLE : View.GONE);
        View.OnClickListener openProfile = v -> fragment.openProfile(post.handle);
        header.avatar.setOnClickListener(openProfile);
        header.handle.setOnClickListener(openProfile);

        TextView follow = header.follow;
        if (Boolean.FALSE.equals(post.followedByMe)) {
            follow.setVisibility(View.VISIBLE);
            follow.setOnClickListener(v -> FeedApi.fetchFlaggedAsync(post.handle, true, new SwitchCallback(23, fragment, post)));
        } else {
            follow.setVisibility(View.GONE);
            follow.setOnClickListener(null);
        }
    }

    /**
     * Counts and actions under a post. Like and repost change the row at once and take the
     * server's answer when it comes; comment opens the post; share sends the post's link.
     */
    public static void bindActionRow(CommentItemBinding row, FeedPost post, MeetupFeedFragment fragment, ViewHolder holder) {
        ((TextView) row.likeCount).setText(TextFormatter.formatCount(post.likeCount));
        ((ImageView) row.likeIcon).setImageResource(post.liked ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outline);
        ((TextView) row.commentCount).setText(TextFormatter.formatCount(CounterRegistry.instance.getCount(post.id, "post", post.commentCount)));
        ((TextView) row.repostCount).setText(TextFormatter.formatCount(post.repostCount));
        ((ImageView) row.repostIcon).setAlpha(post.repostedByMe ? 1.0f : 0.5f);
        ((TextView) row.giftCount).setText(TextFormatter.formatCount(post.giftCount));
        ((TextView) row.viewsCount).setText(TextFormatter.formatCount(post.views));

        ((View) row.likeButton).setOnClickListener(v -> {
            boolean wasLiked = post.liked;
            int oldCount = post.likeCount;
            post.liked = !wasLiked;
            post.likeCount = Math.max(0, oldCount + (post.liked ? 1 : -1));
            refresh(fragment, holder);
            MeetupApi.likePost(post.id, new SignInCallback(post, wasLiked, oldCount, fragment, holder.getBindingAdapterPosition(), 1));
        });
        ((View) row.repostButton).setOnClickListener(v -> {
            boolean wasReposted = post.repostedByMe;
            int oldCount = post.repostCount;
            post.repostedByMe = !wasReposted;
            post.repostCount = Math.max(0, oldCount + (post.repostedByMe ? 1 : -1));
            refresh(fragment, holder);
            FeedApi.executor.execute(new MeetupApiTask(post.id, 3, new SignInCallback(post, wasReposted, oldCount, fragment, holder.getBindingAdapterPosition(), 0)));
        });
        ((View) row.commentButton).setOnClickListener(v -> fragment.openPost(post));
        ((View) row.giftButton).setOnClickListener(v -> fragment.openPost(post));
        ((View) row.shareButton).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, AppBackend.url() + "/meetup/p/" + post.id);
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_title)));
        });
    }

    /** Redraws the holder's action row if it still shows a row. */
    private static void refresh(MeetupFeedFragment fragment, ViewHolder holder) {
        FeedAdapter adapter = fragment.adapter;
        int position = holder.getBindingAdapterPosition();
        if (adapter != null && position >= 0) {
            adapter.notifyItemChanged(position, "action_row");
        }
    }
}
