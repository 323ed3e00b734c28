/*
 * Pairs one post thumbnail cell of PostFeedAdapter with its adapter and thumbnail views, so cell
 * code can reach both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A post thumbnail cell of PostFeedAdapter. */
public final class PostThumbViewHolder extends RecyclerView.ViewHolder {
    public final PostFeedAdapter adapter;
    public final PostThumbViews binding;

    public PostThumbViewHolder(PostFeedAdapter adapter, PostThumbViews binding) {
        // The thumbnail's root layout becomes the cell's item view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
