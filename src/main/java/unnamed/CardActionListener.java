package unnamed;

import android.view.View;

/** The action buttons of a post card, by kind: 0 comments (opens the post), 1 the post's menu. */
public final class CardActionListener implements View.OnClickListener {
    public final PostFeedAdapter adapter;
    public final FeedPost post;
    public final int kind;

    public CardActionListener(PostFeedAdapter adapter, FeedPost post, int kind) {
        this.adapter = adapter;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            adapter.callback.onPostTapped(post);
        } else {
            adapter.callback.onPostMenuClick(post, view);
        }
    }
}
