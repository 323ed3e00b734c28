/*
 * Pairs one post card row of PostFeedAdapter with its adapter and card views, so row code can
 * reach both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A post card row of PostFeedAdapter. */
public final class PostCardViewHolder extends RecyclerView.ViewHolder {
    public final PostFeedAdapter adapter;
    public final PostCardViews binding;

    public PostCardViewHolder(PostFeedAdapter adapter, PostCardViews binding) {
        // The card's root view becomes the row's item view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
