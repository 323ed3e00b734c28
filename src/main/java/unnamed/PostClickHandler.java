package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Opens a feed post in the post viewer: kind 0 a photo pager, 1 a single photo or video, 2 a
 * poll's question.
 */
public final class PostClickHandler implements View.OnClickListener {
    public final ViewHolder holder;
    public final FeedPost post;
    public final int kind;

    public PostClickHandler(ViewHolder holder, FeedPost post, int kind) {
        this.holder = holder;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MeetupFeedFragment fragment;
        if (holder instanceof TagBinding) {
            fragment = ((TagBinding) holder).callbacks;
        } else if (holder instanceof FeedViewHolder) {
            fragment = ((FeedViewHolder) holder).owner;
        } else {
            fragment = ((TextPostViewHolder) holder).callbacks;
        }
        fragment.openPost(post);
    }
}
