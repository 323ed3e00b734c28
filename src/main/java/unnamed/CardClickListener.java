package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on a post of PostFeedAdapter, by kind: 0 opens the post (its card or comments button), 1
 * toggles its like, 2 opens the post's menu.
 */
public final class CardClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final PostFeedAdapter adapter;
    public final FeedPost post;
    public final int kind;

    public CardClickListener(RecyclerView.ViewHolder holder, PostFeedAdapter adapter, FeedPost post, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            adapter.callback.onPostTapped(post);
            return;
        }
        if (kind == 2) {
            adapter.callback.onPostMenuClick(post, view);
            return;
        }
        // A row that left the list in the meantime has no position to refresh.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.callback.toggleLike(post, position);
        }
    }
}
